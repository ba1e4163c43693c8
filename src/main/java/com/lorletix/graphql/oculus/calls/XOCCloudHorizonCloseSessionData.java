package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * Mutation input carrying the actor id, the app id and the client mutation id.
 */
public final class XOCCloudHorizonCloseSessionData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    /**
     * The app id goes through the shared helper in GraphQlCallInput rather than a literal key.
     */
    public final XOCCloudHorizonCloseSessionData setAppId(String v) {
        GraphQlCallInput.$outlined$0$699979ad5111f53a(v, this);
        return this;
    }

    public final XOCCloudHorizonCloseSessionData setClientMutationId(String v) {
        GraphQlCallInput.$outlined$0$6999fae4e388f736(v, this);
        return this;
    }

    public final XOCCloudHorizonCloseSessionData setActorId_2(String value) {
        GraphQlCallInput.$outlined$0$699979adbc1df190(value, this);
        return this;
    }
}
