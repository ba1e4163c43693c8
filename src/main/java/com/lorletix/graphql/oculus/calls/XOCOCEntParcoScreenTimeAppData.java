/*
 * Middle layer of a nested screen-time report. It describes one app, identified by application id
 * and package name, and holds a list of XOCOCEntParcoScreenTimeInterval inputs.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XOCOCEntParcoScreenTimeAppData extends GraphQlCallInput {
    public final XOCOCEntParcoScreenTimeAppData setApplicationId(String str) {
        put("application_id", str);
        return this;
    }

    public final XOCOCEntParcoScreenTimeAppData setPackageName(String str) {
        put("package_name", str);
        return this;
    }

    /**
     * The list elements are themselves call inputs, so each interval carries its own keys set
     * through its own setters.
     */
    public final XOCOCEntParcoScreenTimeAppData setTimeIntervals(List<XOCOCEntParcoScreenTimeInterval> list) {
        put("time_intervals", list);
        return this;
    }
}
