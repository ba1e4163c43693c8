/*
 * Argument object that pairs a list of per-app info requests with a list of updater network
 * telemetry entries, each stored whole under its own key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class AppBinaryInfoArgs extends GraphQlCallInput {
    /**
     * Each list element is an AppInfoParams input, so the list nests inputs one level deep.
     */
    public final AppBinaryInfoArgs setAppParams(List<AppInfoParams> valKey) {
        put("app_params", valKey);
        return this;
    }

    public final AppBinaryInfoArgs setTelemetry(List<XOCUpdaterNetworkTelemetry> valKey) {
        put("telemetry", valKey);
        return this;
    }
}
