/*
 * Describes one paired device through chained setters: several string fields plus a nested
 * XFBConnectedAppInfo of Boolean flags. An instance becomes an element of the list that
 * XFBHomeTabClientContext.setPairedDevices stores.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHomeTabPairedDeviceInfo extends GraphQlCallInput {
    public final XFBHomeTabPairedDeviceInfo setAiEnabledState(String ai_enabled_state) {
        put("ai_enabled_state", ai_enabled_state);
        return this;
    }

    /**
     * The argument is a whole XFBConnectedAppInfo instance, stored under "connected_apps". Its
     * flags are set through that class's own setters.
     */
    public final XFBHomeTabPairedDeviceInfo setConnectedApps(XFBConnectedAppInfo connected_apps) {
        put("connected_apps", connected_apps);
        return this;
    }

    public final XFBHomeTabPairedDeviceInfo setDeviceIdentifier(String device_identifier) {
        put("device_identifier", device_identifier);
        return this;
    }

    public final XFBHomeTabPairedDeviceInfo setDeviceSerialNumber(String device_serial_number) {
        put("device_serial_number", device_serial_number);
        return this;
    }

    public final XFBHomeTabPairedDeviceInfo setDeviceType(String device_type) {
        put("device_type", device_type);
        return this;
    }

    public final XFBHomeTabPairedDeviceInfo setFirmwareVersion(String firmware_version) {
        put("firmware_version", firmware_version);
        return this;
    }

    public final XFBHomeTabPairedDeviceInfo setVoiceLanguage(String voice_language) {
        put("voice_language", voice_language);
        return this;
    }
}
