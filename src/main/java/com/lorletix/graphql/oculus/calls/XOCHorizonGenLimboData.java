/*
 * Mutation input whose only fields are the actor id and the client mutation id, both written
 * through static GraphQlCallInput helpers rather than literal keys.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCHorizonGenLimboData extends GraphQlMutationCallInput {
    /**
     * Overrides the base setter so that the inherited entry point and setActorIdInput both end in
     * putActorId. Its return type stays the base class, so calls chained after it see only base
     * methods.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdInput(str);
        return this;
    }

    public final XOCHorizonGenLimboData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final XOCHorizonGenLimboData setActorIdInput(String str) {
        GraphQlCallInput.putActorId(str, this);
        return this;
    }
}
