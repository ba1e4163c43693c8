/*
 * Holds the input for deleting capture sessions: a list of ids and a target string, each put under
 * its own key by a setter that returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBCodecAvatarDeleteCaptureSessionInput extends GraphQlCallInput {
    public final XFBCodecAvatarDeleteCaptureSessionInput setIds(List<String> ids) {
        put("ids", ids);
        return this;
    }

    public final XFBCodecAvatarDeleteCaptureSessionInput setTarget(String target) {
        put("target", target);
        return this;
    }
}
