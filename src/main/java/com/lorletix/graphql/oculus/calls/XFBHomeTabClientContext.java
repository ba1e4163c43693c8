package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

/**
 * Top-level context object that gathers the other inputs in this package: one client info object,
 * one impressions object, one permissions object and one settings object. It also holds two lists,
 * one of eligible card contexts and one of paired devices, plus a marker id string. Each nested
 * value is built with its own setters and then handed to put under a fixed key. Every setter
 * returns this.
 */
public final class XFBHomeTabClientContext extends GraphQlCallInput {
    public final XFBHomeTabClientContext setClientInfo(XFBHomeTabClientInfoContext client_info) {
        put("client_info", client_info);
        return this;
    }

    /**
     * Stores the whole list under one key; each element carries its own card and device
     * identifiers.
     */
    public final XFBHomeTabClientContext setEligibleClientCards(List<XFBHomeTabEligibleClientCardsContext> eligible_client_cards) {
        put("eligible_client_cards", eligible_client_cards);
        return this;
    }

    public final XFBHomeTabClientContext setImpressions(XFBHomeTabImpressionContext impressions) {
        put("impressions", impressions);
        return this;
    }

    public final XFBHomeTabClientContext setPairedDevices(List<XFBHomeTabPairedDeviceInfo> paired_devices) {
        put("paired_devices", paired_devices);
        return this;
    }

    public final XFBHomeTabClientContext setPermissions(XFBHomeTabPermissionsContext permissions) {
        put("permissions", permissions);
        return this;
    }

    /**
     * The marker id is a plain string, unlike the other fields here, which are nested objects or
     * lists.
     */
    public final XFBHomeTabClientContext setQplMarkerId(String qpl_marker_id) {
        put("qpl_marker_id", qpl_marker_id);
        return this;
    }

    public final XFBHomeTabClientContext setSettings(XFBHomeTabSettingsContext settings) {
        put("settings", settings);
        return this;
    }
}
