/*
 * Holds the input for deleting decoders: an id list and a target string, each put under its own
 * key by a chaining setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBCodecAvatarDeleteDecoderInput extends GraphQlCallInput {
    public final XFBCodecAvatarDeleteDecoderInput setIds(List<String> ids) {
        put("ids", ids);
        return this;
    }

    public final XFBCodecAvatarDeleteDecoderInput setTarget(String target) {
        put("target", target);
        return this;
    }
}
