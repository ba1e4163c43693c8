/*
 * Mutation input with invitee contact details, a callsite, a client session id, a device serial,
 * and actor and client mutation ids. Each field has its own setter that returns this. The device
 * serial, actor id and client mutation id go through inherited helpers; the other fields go to put
 * under a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class GenSecondaryUserInviteLinkData extends GraphQlMutationCallInput {
    /**
     * setActorIdValue does the write; the base-class return type means any setters of this class
     * must be called before this one in a chain.
     */
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdValue(str);
        return this;
    }

    public final GenSecondaryUserInviteLinkData setCallsite(String str) {
        put("callsite", str);
        return this;
    }

    public final GenSecondaryUserInviteLinkData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final GenSecondaryUserInviteLinkData setClientSessionId(String str) {
        put("client_session_id", str);
        return this;
    }

    public final GenSecondaryUserInviteLinkData setDeviceSerial(String str) {
        putDeviceSerial(str, this);
        return this;
    }

    /**
     * Email and phone number sit under separate keys, and neither setter clears the other, so both
     * can be sent.
     */
    public final GenSecondaryUserInviteLinkData setInviteeEmail(String str) {
        put("invitee_email", str);
        return this;
    }

    public final GenSecondaryUserInviteLinkData setInviteePhoneNumber(String str) {
        put("invitee_phone_number", str);
        return this;
    }

    /**
     * Chain-friendly form of setActorId that returns this class's type.
     */
    public final GenSecondaryUserInviteLinkData setActorIdValue(String str) {
        putActorId(str, this);
        return this;
    }
}
