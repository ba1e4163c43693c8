/*
 * Call input reporting a power-notification event from a device. It carries battery level,
 * negotiated charge, the charging, interactive and dozing flags, HMD type and a device timestamp,
 * tied to a device serial. Each setter stores one key and returns this. Numbers are taken as
 * Integers and flags as Booleans, with no range check.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCInsufficientNegotiatedPowerNotificationData extends GraphQlCallInput {
    public final XOCInsufficientNegotiatedPowerNotificationData setBatteryLevel(Integer num) {
        put("battery_level", num);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setDeviceSerial(String str) {
        // putDeviceSerial is called unqualified here. It is the static helper inherited from
        // GraphQlCallInput, the same one other inputs call as GraphQlCallInput.putDeviceSerial.
        putDeviceSerial(str, this);
        return this;
    }

    /**
     * The timestamp is an Integer, so it holds at most 2147483647; larger values cannot be passed
     * through this setter.
     */
    public final XOCInsufficientNegotiatedPowerNotificationData setDeviceTimestamp(Integer num) {
        put("device_timestamp", num);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setHmdType(String str) {
        put("hmd_type", str);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setIsCharging(Boolean bool) {
        put("is_charging", bool);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setIsInteractive(Boolean bool) {
        put("is_interactive", bool);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setNegotiatedCharge(Integer num) {
        put("negotiated_charge", num);
        return this;
    }

    public final XOCInsufficientNegotiatedPowerNotificationData setWasDozing(Boolean bool) {
        put("was_dozing", bool);
        return this;
    }
}
