/*
 * Argument object for update checks, holding a list of per-app update requests and a list of
 * updater network telemetry entries.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class AppBinaryUpdatesArgs extends GraphQlCallInput {
    /**
     * Elements are AppUpdateParams inputs, each carrying one app's installed state.
     */
    public final AppBinaryUpdatesArgs setAppParams(List<AppUpdateParams> valKey) {
        put("app_params", valKey);
        return this;
    }

    public final AppBinaryUpdatesArgs setTelemetry(List<XOCUpdaterNetworkTelemetry> valKey) {
        put("telemetry", valKey);
        return this;
    }
}
