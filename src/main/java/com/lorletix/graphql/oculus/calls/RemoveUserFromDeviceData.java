/*
 * Builds a mutation input with the same device_id and serial keys as RemoveFromDeviceData, plus an
 * allowed_user_id key for the user involved. Each setter returns this for chaining, and the client
 * mutation id is stored by a GraphQlCallInput helper rather than under a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class RemoveUserFromDeviceData extends GraphQlMutationCallInput {
    public final RemoveUserFromDeviceData setAllowedUserId(String param) {
        put("allowed_user_id", param);
        return this;
    }

    public final RemoveUserFromDeviceData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RemoveUserFromDeviceData setDeviceId(String param) {
        put("device_id", param);
        return this;
    }

    public final RemoveUserFromDeviceData setSerial(String param) {
        put("serial", param);
        return this;
    }
}
