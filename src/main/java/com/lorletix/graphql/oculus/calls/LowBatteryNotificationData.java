/*
 * Call input describing a device's battery state: level, charging, interactive and dozing flags, a
 * device timestamp, an hmd type and a device serial. Each setter forwards one value and returns
 * this; the device serial uses the inherited putDeviceSerial helper, and the other fields go to
 * put.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class LowBatteryNotificationData extends GraphQlCallInput {
    /**
     * The level is a boxed Integer, so null can be passed, and no range check happens in this
     * class.
     */
    public final LowBatteryNotificationData setBatteryLevel(Integer num) {
        put("battery_level", num);
        return this;
    }

    public final LowBatteryNotificationData setDeviceSerial(String str) {
        putDeviceSerial(str, this);
        return this;
    }

    /**
     * As an Integer the timestamp holds at most 2,147,483,647; a larger value must be narrowed by
     * the caller before it can be passed.
     */
    public final LowBatteryNotificationData setDeviceTimestamp(Integer num) {
        put("device_timestamp", num);
        return this;
    }

    public final LowBatteryNotificationData setHmdType(String str) {
        put("hmd_type", str);
        return this;
    }

    public final LowBatteryNotificationData setIsCharging(Boolean bool) {
        put("is_charging", bool);
        return this;
    }

    public final LowBatteryNotificationData setIsInteractive(Boolean bool) {
        put("is_interactive", bool);
        return this;
    }

    public final LowBatteryNotificationData setWasDozing(Boolean bool) {
        put("was_dozing", bool);
        return this;
    }
}
