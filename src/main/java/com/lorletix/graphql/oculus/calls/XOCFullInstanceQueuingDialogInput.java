/*
 * Plain call input for a queuing dialog. It holds a deeplink message, a deeplink target id, a
 * destination api name, a group launch id and a target user id. Each setter stores one string and
 * returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCFullInstanceQueuingDialogInput extends GraphQlCallInput {
    public final XOCFullInstanceQueuingDialogInput setDeeplinkMessage(String str) {
        put("deeplink_message", str);
        return this;
    }

    public final XOCFullInstanceQueuingDialogInput setDeeplinkTargetId(String str) {
        put("deeplink_target_id", str);
        return this;
    }

    public final XOCFullInstanceQueuingDialogInput setDestinationApiName(String str) {
        put("destination_api_name", str);
        return this;
    }

    public final XOCFullInstanceQueuingDialogInput setOcGroupLaunchId(String str) {
        put("oc_group_launch_id", str);
        return this;
    }

    public final XOCFullInstanceQueuingDialogInput setOcTargetUserId(String str) {
        put("oc_target_user_id", str);
        return this;
    }
}
