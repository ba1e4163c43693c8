package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * Mutation input whose only fields are the actor id and the client mutation id.
 */
public final class XOCAutofollowModalEnableAutofollowData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XOCAutofollowModalEnableAutofollowData setClientMutationId(String v) {
        GraphQlCallInput.$outlined$0$6999fae4e388f736(v, this);
        return this;
    }

    public final XOCAutofollowModalEnableAutofollowData setActorId_2(String value) {
        GraphQlCallInput.$outlined$0$699979adbc1df190(value, this);
        return this;
    }
}
