/*
 * Extends plain GraphQlCallInput rather than GraphQlMutationCallInput, so it offers no client
 * mutation id or actor id setter. It holds a device, a package name and an enabled flag.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class SetHeadsetNotifTargetIsEnabledData extends GraphQlCallInput {
    public final SetHeadsetNotifTargetIsEnabledData setDevice(String param) {
        put("device", param);
        return this;
    }

    public final SetHeadsetNotifTargetIsEnabledData setIsEnabled(Boolean param) {
        put("is_enabled", param);
        return this;
    }

    public final SetHeadsetNotifTargetIsEnabledData setPackageName(String param) {
        put("package_name", param);
        return this;
    }
}
