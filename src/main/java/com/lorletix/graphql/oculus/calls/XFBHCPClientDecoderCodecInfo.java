/*
 * Small input pairing a codec name string with a Boolean hardware flag. Each value is recorded by
 * a chained setter under its own key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHCPClientDecoderCodecInfo extends GraphQlCallInput {
    public final XFBHCPClientDecoderCodecInfo setCodecName(String codec_name) {
        put("codec_name", codec_name);
        return this;
    }

    public final XFBHCPClientDecoderCodecInfo setIsHwCapable(Boolean is_hw_capable) {
        put("is_hw_capable", is_hw_capable);
        return this;
    }
}
