/*
 * Holds filter settings for media: a media type String plus two Boolean flags for spherical and
 * stereoscopic content. Each setter stores its value under a snake_case key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class OCMediaFilterSettings extends GraphQlCallInput {
    public final OCMediaFilterSettings setMediaType(String mediaType) {
        put("media_type", mediaType);
        return this;
    }

    public final OCMediaFilterSettings setSpherical(Boolean spherical) {
        put("spherical", spherical);
        return this;
    }

    public final OCMediaFilterSettings setStereoscopic(Boolean stereoscopic) {
        put("stereoscopic", stereoscopic);
        return this;
    }
}
