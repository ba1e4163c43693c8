/*
 * Parameters for cancelling a secondary user invite link: callsite, client mutation id, device
 * serial and actor id. The setActorId override routes to setActorIdValue, which writes through the
 * shared actor id helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class CancelSecondaryUserInviteLinkData extends GraphQlMutationCallInput {
    // The base implementation ignores the value; this input stores it.
    @Override
    public final GraphQlMutationCallInput setActorId(String valKey) {
        setActorIdValue(valKey);
        return this;
    }

    public final CancelSecondaryUserInviteLinkData setCallsite(String valKey) {
        put("callsite", valKey);
        return this;
    }

    public final CancelSecondaryUserInviteLinkData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    public final CancelSecondaryUserInviteLinkData setDeviceSerial(String valKey) {
        GraphQlCallInput.putDeviceSerial(valKey, this);
        return this;
    }

    /**
     * Returns this class's type, so chaining goes on with its other setters.
     */
    public final CancelSecondaryUserInviteLinkData setActorIdValue(String valKey) {
        GraphQlCallInput.putActorId(valKey, this);
        return this;
    }
}
