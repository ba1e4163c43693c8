/*
 * Lets each subscriber choose when an already-read changed value takes effect; choices from
 * several subscribers are merged pairwise by getHigherPriorityResult.
 */
package com.lorletix.deviceconfigclient;

/** What a subscriber wants done with a changed value that the app has already read. */
public enum DeviceConfigCallback$ParamChangedResult {
    UpdateAtNextStart,
    UpdateNow;

    /** UpdateNow wins over UpdateAtNextStart. */
    public static DeviceConfigCallback$ParamChangedResult getHigherPriorityResult(
            DeviceConfigCallback$ParamChangedResult first,
            DeviceConfigCallback$ParamChangedResult second) {
        // For example, (UpdateAtNextStart, UpdateNow) gives UpdateNow, and null counts as
        // UpdateAtNextStart.
        return first == UpdateNow || second == UpdateNow ? UpdateNow : UpdateAtNextStart;
    }
}
