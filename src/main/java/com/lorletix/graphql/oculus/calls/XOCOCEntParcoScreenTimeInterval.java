/*
 * Innermost screen-time entry: an interval event label with start and end times as Integers.
 * Nothing checks that the end time is not before the start time.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCEntParcoScreenTimeInterval extends GraphQlCallInput {
    public final XOCOCEntParcoScreenTimeInterval setEndTime(Integer num) {
        put("end_time", num);
        return this;
    }

    public final XOCOCEntParcoScreenTimeInterval setIntervalEvent(String str) {
        put("interval_event", str);
        return this;
    }

    public final XOCOCEntParcoScreenTimeInterval setStartTime(Integer num) {
        put("start_time", num);
        return this;
    }
}
