/*
 * Carries one hardware entry for a device manifest sync as a nested GraphQL input, with each
 * setter putting a single snake_case field and returning this for chaining. Values pass through
 * without checks. Battery state appears both as a string and as a separate battery_percent
 * integer, and the error fields pair a code with a message.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestHardwareSyncEntry extends GraphQlCallInput {
    public final DeviceManifestHardwareSyncEntry setBattery(String str) {
        put("battery", str);
        return this;
    }

    /**
     * The Integer is stored unchecked, so nothing in this class keeps battery_percent between 0
     * and 100.
     */
    public final DeviceManifestHardwareSyncEntry setBatteryPercent(Integer num) {
        put("battery_percent", num);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setConnection(String str) {
        put("connection", str);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setIsKnownChargingSession(Boolean bool) {
        put("is_known_charging_session", bool);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setIsKnownDischargingSession(Boolean bool) {
        put("is_known_discharging_session", bool);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setLastErrorCode(Integer num) {
        put("last_error_code", num);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setLastErrorMessage(String str) {
        put("last_error_message", str);
        return this;
    }

    /**
     * last_synced_time is a 32-bit Integer, so a long timestamp has to be narrowed before it can
     * be passed.
     */
    public final DeviceManifestHardwareSyncEntry setLastSyncedTime(Integer num) {
        put("last_synced_time", num);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setOperational(String str) {
        put("operational", str);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setSerial(String str) {
        put("serial", str);
        return this;
    }

    public final DeviceManifestHardwareSyncEntry setType(String str) {
        put("type", str);
        return this;
    }
}
