/*
 * Mutation input for a Salsa active status change. It carries only an actor id and a client
 * mutation id, both written by static GraphQlCallInput helpers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCSalsaActiveStatusChangeRequestData extends GraphQlMutationCallInput {
    public final XOCSalsaActiveStatusChangeRequestData setActorIdValue(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * Delegates to setActorIdValue, so either entry point stores the same value.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String value) {
        setActorIdValue(value);
        return this;
    }

    public final XOCSalsaActiveStatusChangeRequestData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }
}
