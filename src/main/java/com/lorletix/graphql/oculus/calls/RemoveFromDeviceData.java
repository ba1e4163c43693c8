/*
 * Builds the input of a mutation that targets a device by id and by serial, each under its own
 * key. The client mutation id is stored by a GraphQlCallInput helper, and there is no actor-id
 * override.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class RemoveFromDeviceData extends GraphQlMutationCallInput {
    public final RemoveFromDeviceData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RemoveFromDeviceData setDeviceId(String param) {
        put("device_id", param);
        return this;
    }

    public final RemoveFromDeviceData setSerial(String param) {
        put("serial", param);
        return this;
    }
}
