/*
 * Holds the input for deleting codec avatars as a list of ids plus a target string, each put under
 * its own key by a chaining setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBCodecAvatarDeleteCodecAvatarInput extends GraphQlCallInput {
    public final XFBCodecAvatarDeleteCodecAvatarInput setIds(List<String> ids) {
        put("ids", ids);
        return this;
    }

    public final XFBCodecAvatarDeleteCodecAvatarInput setTarget(String target) {
        put("target", target);
        return this;
    }
}
