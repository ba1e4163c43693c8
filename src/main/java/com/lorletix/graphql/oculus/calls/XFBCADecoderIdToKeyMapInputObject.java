/*
 * Pairs a decoder id with a wrapped key as two string entries of one input object, set by chaining
 * setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBCADecoderIdToKeyMapInputObject extends GraphQlCallInput {
    public final XFBCADecoderIdToKeyMapInputObject setDecoderId(String decoderId) {
        put("decoder_id", decoderId);
        return this;
    }

    public final XFBCADecoderIdToKeyMapInputObject setWrappedKey(String wrappedKey) {
        put("wrapped_key", wrappedKey);
        return this;
    }
}
