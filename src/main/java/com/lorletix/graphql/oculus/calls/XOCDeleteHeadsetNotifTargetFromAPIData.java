package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

/**
 * Extends GraphQlCallInput rather than the mutation input, so it has no setClientMutationId.
 * Setters return this for chaining.
 */
public final class XOCDeleteHeadsetNotifTargetFromAPIData extends GraphQlCallInput {
    public final XOCDeleteHeadsetNotifTargetFromAPIData setAppId(String str) {
        $outlined$0$699979ad5111f53a(str, this);
        return this;
    }

    public final XOCDeleteHeadsetNotifTargetFromAPIData setDeviceSerial(String str) {
        $outlined$0$69997a2b8ba83513(str, this);
        return this;
    }

    public final XOCDeleteHeadsetNotifTargetFromAPIData setPackageName(String str) {
        put("package_name", str);
        return this;
    }
}
