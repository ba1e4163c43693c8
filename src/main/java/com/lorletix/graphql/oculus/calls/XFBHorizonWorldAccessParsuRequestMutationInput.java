/*
 * Mutation input with one literal-keyed field, a world id string, plus a client mutation id and an
 * actor id, both recorded through static GraphQlCallInput helpers. Every setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBHorizonWorldAccessParsuRequestMutationInput extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String $super_call_prepended_actor_id) {
        setActorId_2($super_call_prepended_actor_id);
        return this;
    }

    public final XFBHorizonWorldAccessParsuRequestMutationInput setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBHorizonWorldAccessParsuRequestMutationInput setSocialVrCustomWorldId(String social_vr_custom_world_id) {
        put("social_vr_custom_world_id", social_vr_custom_world_id);
        return this;
    }

    public final XFBHorizonWorldAccessParsuRequestMutationInput setActorId_2(String actor_id) {
        GraphQlCallInput.putActorId(actor_id, this);
        return this;
    }
}
