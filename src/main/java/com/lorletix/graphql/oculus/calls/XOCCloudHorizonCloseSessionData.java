/*
 * Mutation input holding an app id, a client mutation id and an actor id. All three are written
 * through static GraphQlCallInput helpers rather than literal keys.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCloudHorizonCloseSessionData extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorId_2, so both setters share one write path. Because this override
     * returns the base type, a caller who wants to keep chaining on this class should call
     * setActorId_2.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XOCCloudHorizonCloseSessionData setAppId(String v) {
        GraphQlCallInput.putAppId(v, this);
        return this;
    }

    public final XOCCloudHorizonCloseSessionData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XOCCloudHorizonCloseSessionData setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
