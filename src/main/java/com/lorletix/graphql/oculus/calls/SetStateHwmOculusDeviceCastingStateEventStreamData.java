/*
 * Reports a device's casting state and casting event for one room in a mutation input. The device
 * serial and client mutation id are stored by GraphQlCallInput helpers, while event, state and
 * room id use literal keys. There is no actor-id setter override.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetStateHwmOculusDeviceCastingStateEventStreamData extends GraphQlMutationCallInput {
    public final SetStateHwmOculusDeviceCastingStateEventStreamData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetStateHwmOculusDeviceCastingStateEventStreamData setDeviceCastingEvent(String param) {
        put("device_casting_event", param);
        return this;
    }

    public final SetStateHwmOculusDeviceCastingStateEventStreamData setDeviceCastingState(String param) {
        put("device_casting_state", param);
        return this;
    }

    /**
     * Routes the serial through the same putDeviceSerial helper that
     * RestoreToDeviceUserCloudBackupData uses.
     */
    public final SetStateHwmOculusDeviceCastingStateEventStreamData setDeviceSerial(String param) {
        GraphQlCallInput.putDeviceSerial(param, this);
        return this;
    }

    public final SetStateHwmOculusDeviceCastingStateEventStreamData setRoomId(String param) {
        put("room_id", param);
        return this;
    }
}
