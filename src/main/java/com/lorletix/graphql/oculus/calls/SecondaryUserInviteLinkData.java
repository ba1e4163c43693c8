/*
 * Builds an invite mutation input from an account type, a client session id and the invitee's
 * email and phone number, each under its own key. Actor and client mutation ids are stored by
 * GraphQlCallInput helpers, and the setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SecondaryUserInviteLinkData extends GraphQlMutationCallInput {
    public final SecondaryUserInviteLinkData setAccountType(String param) {
        put("account_type", param);
        return this;
    }

    /**
     * Overrides the parent setter by delegating to setActorIdInternal. Its return type is the
     * parent class, so later chained calls cannot reach this class's setters without a cast.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final SecondaryUserInviteLinkData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SecondaryUserInviteLinkData setClientSessionId(String param) {
        put("client_session_id", param);
        return this;
    }

    public final SecondaryUserInviteLinkData setInviteeEmail(String param) {
        put("invitee_email", param);
        return this;
    }

    public final SecondaryUserInviteLinkData setInviteePhoneNumber(String param) {
        put("invitee_phone_number", param);
        return this;
    }

    public final SecondaryUserInviteLinkData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
