/*
 * Mutation input holding a flow name, a nested FXNativeAuth object under native_auth, and actor
 * and client mutation ids; setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FxcalNativeAuthStoreData extends GraphQlMutationCallInput {
    /**
     * Delegates to setActorIdValue, but the declared return type is the base class, so a chain
     * continuing after this call sees only base-class methods.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final FxcalNativeAuthStoreData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FxcalNativeAuthStoreData setFlow(String str) {
        put("flow", str);
        return this;
    }

    public final FxcalNativeAuthStoreData setNativeAuth(FXNativeAuth fXNativeAuth) {
        put("native_auth", fXNativeAuth);
        return this;
    }

    /**
     * Does the actual actor id write through the inherited putActorId and returns the concrete
     * type, so it can sit mid-chain where setActorId cannot.
     */
    public final FxcalNativeAuthStoreData setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
