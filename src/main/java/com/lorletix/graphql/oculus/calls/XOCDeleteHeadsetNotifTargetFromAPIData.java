/*
 * Extends the plain call-input base rather than the mutation one, so it has no client mutation id
 * setter. It stores an app id, a device serial and a package name, and returns this from each
 * setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCDeleteHeadsetNotifTargetFromAPIData extends GraphQlCallInput {
    public final XOCDeleteHeadsetNotifTargetFromAPIData setAppId(String str) {
        putAppId(str, this);
        return this;
    }

    public final XOCDeleteHeadsetNotifTargetFromAPIData setDeviceSerial(String str) {
        putDeviceSerial(str, this);
        return this;
    }

    public final XOCDeleteHeadsetNotifTargetFromAPIData setPackageName(String str) {
        put("package_name", str);
        return this;
    }
}
