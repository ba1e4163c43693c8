/*
 * Telemetry input with a loc String and an Integer rtt, each stored under its own key by a
 * chainable setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCUpdaterNetworkTelemetry extends GraphQlCallInput {
    public final XOCUpdaterNetworkTelemetry setLoc(String value) {
        put("loc", value);
        return this;
    }

    public final XOCUpdaterNetworkTelemetry setRtt(Integer value) {
        put("rtt", value);
        return this;
    }
}
