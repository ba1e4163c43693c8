/*
 * Mutation input with an account_id and an email_address, plus actor and client mutation ids; the
 * setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class InviteToClaimGuestAccountData extends GraphQlMutationCallInput {
    public final InviteToClaimGuestAccountData setAccountId(String str) {
        put("account_id", str);
        return this;
    }

    /**
     * Delegates to setActorIdValue; the declared base-class return type limits any further chained
     * calls to base-class methods.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final InviteToClaimGuestAccountData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final InviteToClaimGuestAccountData setEmailAddress(String str) {
        put("email_address", str);
        return this;
    }

    /**
     * Writes the actor id through the inherited putActorId and keeps the concrete return type for
     * chaining.
     */
    public final InviteToClaimGuestAccountData setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
