/*
 * Mutation input whose only fields are an actor id and a client mutation id, each written through
 * an inherited helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class HwSecondaryUserCancelInviteData extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorIdValue but is declared to return the base type, so this class's setters
     * must come before it in a chain.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final HwSecondaryUserCancelInviteData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final HwSecondaryUserCancelInviteData setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
