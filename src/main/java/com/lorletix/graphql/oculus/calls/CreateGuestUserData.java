/*
 * Parameters for creating a guest user: callsite, client session id, guest first and last name,
 * client mutation id and actor id. As in CancelSecondaryUserInviteLinkData, setActorId passes to
 * setActorIdValue, which writes through the shared helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class CreateGuestUserData extends GraphQlMutationCallInput {
    // The base implementation ignores the value; this input stores it.
    @Override
    public final GraphQlMutationCallInput setActorId(String valKey) {
        setActorIdValue(valKey);
        return this;
    }

    public final CreateGuestUserData setCallsite(String valKey) {
        put("callsite", valKey);
        return this;
    }

    public final CreateGuestUserData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    public final CreateGuestUserData setClientSessionId(String valKey) {
        put("client_session_id", valKey);
        return this;
    }

    /**
     * Names are stored exactly as given; nothing checks them for empty or null.
     */
    public final CreateGuestUserData setGuestFirstName(String valKey) {
        put("guest_first_name", valKey);
        return this;
    }

    public final CreateGuestUserData setGuestLastName(String valKey) {
        put("guest_last_name", valKey);
        return this;
    }

    /**
     * Typed counterpart of setActorId that keeps the chain on CreateGuestUserData.
     */
    public final CreateGuestUserData setActorIdValue(String valKey) {
        GraphQlCallInput.putActorId(valKey, this);
        return this;
    }
}
