/*
 * Assembles mutation input that pairs an app string with a device string. Each setter writes under
 * its own fixed key and returns this, so a chain can set them in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateHeadsetNotificationTargetData extends GraphQlMutationCallInput {
    public final XOCCreateHeadsetNotificationTargetData setApp(String str) {
        put("app", str);
        return this;
    }

    public final XOCCreateHeadsetNotificationTargetData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateHeadsetNotificationTargetData setDevice(String str) {
        put("device", str);
        return this;
    }
}
