/*
 * Gathers client-side device and screen state into one GraphQlCallInput. Each setter writes its
 * argument under a fixed key in the inherited parameter store and returns this, so a caller can
 * chain any subset of fields. The setters take boxed types and lists, so each field stays
 * independent of the others and can be left unset.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class NTFBLiteClientContext extends GraphQlCallInput {
    public final NTFBLiteClientContext setAsyncRequestType(String asyncRequestType) {
        put("async_request_type", asyncRequestType);
        return this;
    }

    /**
     * A Double with no range check, so any value, such as 0.5 or 87.0, is stored as given.
     */
    public final NTFBLiteClientContext setBatteryLevel(Double batteryLevel) {
        put("battery_level", batteryLevel);
        return this;
    }

    public final NTFBLiteClientContext setBloksRequestType(String bloksRequestType) {
        put("bloks_request_type", bloksRequestType);
        return this;
    }

    public final NTFBLiteClientContext setHasZeroExternalUrlOverride(Boolean hasZeroExternalUrlOverride) {
        put("has_zero_external_url_override", hasZeroExternalUrlOverride);
        return this;
    }

    public final NTFBLiteClientContext setIsBatteryCharging(Boolean isBatteryCharging) {
        put("is_battery_charging", isBatteryCharging);
        return this;
    }

    public final NTFBLiteClientContext setIsKeypadNavigationEnabled(Boolean isKeypadNavigationEnabled) {
        put("is_keypad_navigation_enabled", isKeypadNavigationEnabled);
        return this;
    }

    public final NTFBLiteClientContext setIsLandingScreen(Boolean isLandingScreen) {
        put("is_landing_screen", isLandingScreen);
        return this;
    }

    public final NTFBLiteClientContext setIsPushOn(Boolean isPushOn) {
        put("is_push_on", isPushOn);
        return this;
    }

    public final NTFBLiteClientContext setIsQplE2eTracing(Boolean isQplE2eTracing) {
        put("is_qpl_e2e_tracing", isQplE2eTracing);
        return this;
    }

    public final NTFBLiteClientContext setIsSoftKeyDevice(Boolean isSoftKeyDevice) {
        put("is_soft_key_device", isSoftKeyDevice);
        return this;
    }

    /**
     * The list is stored as one value under a single key. It is not split into separate entries,
     * and its elements are not inspected.
     */
    public final NTFBLiteClientContext setNavigationMarkers(List<String> navigationMarkers) {
        put("navigation_markers", navigationMarkers);
        return this;
    }

    public final NTFBLiteClientContext setNetworkQuality(String networkQuality) {
        put("network_quality", networkQuality);
        return this;
    }

    /**
     * Like navigation_markers, this is a list of Strings stored whole under one key.
     */
    public final NTFBLiteClientContext setNtStateDeprecated(List<String> ntStateDeprecated) {
        put("nt_state_deprecated", ntStateDeprecated);
        return this;
    }

    public final NTFBLiteClientContext setPrepushLogicName(String prepushLogicName) {
        // This is the only camelCase key in this class; every other key is snake_case. Changing
        // its spelling changes the key the value is stored under.
        put("prepushLogicName", prepushLogicName);
        return this;
    }

    public final NTFBLiteClientContext setPresenceTurnedOn(Boolean presenceTurnedOn) {
        put("presence_turned_on", presenceTurnedOn);
        return this;
    }

    /**
     * The owner id is an Integer here, while the related pfbid field below is a String. Each
     * setter keeps its own type.
     */
    public final NTFBLiteClientContext setPrivateSharingOwnerId(Integer privateSharingOwnerId) {
        put("private_sharing_owner_id", privateSharingOwnerId);
        return this;
    }

    public final NTFBLiteClientContext setPrivateSharingWrappedUrlPfbid(String privateSharingWrappedUrlPfbid) {
        put("private_sharing_wrapped_url_pfbid", privateSharingWrappedUrlPfbid);
        return this;
    }

    /**
     * The protocol version is stored as an Integer with no range check.
     */
    public final NTFBLiteClientContext setProtocolVersion(Integer protocolVersion) {
        put("protocol_version", protocolVersion);
        return this;
    }

    public final NTFBLiteClientContext setScreenRequestType(String screenRequestType) {
        put("screen_request_type", screenRequestType);
        return this;
    }

    /**
     * Holds a list of nested UnityProperty inputs, stored as one value under a single key.
     */
    public final NTFBLiteClientContext setUnityProperties(List<UnityProperty> unityProperties) {
        put("unity_properties", unityProperties);
        return this;
    }

    public final NTFBLiteClientContext setUserPreferencesVideoAutoplay(Boolean userPreferencesVideoAutoplay) {
        put("user_preferences_video_autoplay", userPreferencesVideoAutoplay);
        return this;
    }

    public final NTFBLiteClientContext setUserPreferencesVideoAutoplayWifiAndCell(String userPreferencesVideoAutoplayWifiAndCell) {
        put("user_preferences_video_autoplay_wifi_and_cell", userPreferencesVideoAutoplayWifiAndCell);
        return this;
    }

    public final NTFBLiteClientContext setViewMetadata(String viewMetadata) {
        put("view_metadata", viewMetadata);
        return this;
    }

    public final NTFBLiteClientContext setWifiStatus(String wifiStatus) {
        put("wifi_status", wifiStatus);
        return this;
    }
}
