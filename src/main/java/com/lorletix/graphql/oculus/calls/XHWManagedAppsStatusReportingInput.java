/*
 * Status report input pairing a report state string with a list of
 * XHWManagedInstalledApplicationInput objects. Each setter stores its value by key and returns
 * this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XHWManagedAppsStatusReportingInput extends GraphQlCallInput {
    public final XHWManagedAppsStatusReportingInput setReportState(String v) {
        put("report_state", v);
        return this;
    }

    public final XHWManagedAppsStatusReportingInput setReports(List<XHWManagedInstalledApplicationInput> v) {
        put("reports", v);
        return this;
    }
}
