/*
 * Mutation input carrying a social connection type and a target string alongside the client
 * mutation id and actor id. Each setter writes one field and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCancelYouthSocialConnectionPendingRequestData extends GraphQlMutationCallInput {
    /**
     * Delegates to setActorId_2, so the base-typed and class-typed setters store the actor id
     * through the same putActorId call.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XOCCancelYouthSocialConnectionPendingRequestData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XOCCancelYouthSocialConnectionPendingRequestData setSocialConnectionType(String v) {
        put("social_connection_type", v);
        return this;
    }

    public final XOCCancelYouthSocialConnectionPendingRequestData setTarget(String v) {
        put("target", v);
        return this;
    }

    /**
     * Returns this class rather than the base type, so a chain can go on to setTarget or
     * setSocialConnectionType after setting the actor.
     */
    public final XOCCancelYouthSocialConnectionPendingRequestData setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
