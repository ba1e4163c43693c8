/*
 * Nested call input describing a mobile native build. It stores the build channel, build version
 * and release channel as string keys through put, and a numeric build id as an Integer. Setters
 * return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCHorizonMobileNativeBuildInput extends GraphQlCallInput {
    public final XOCHorizonMobileNativeBuildInput setBuildChannel(String str) {
        put("build_channel", str);
        return this;
    }

    public final XOCHorizonMobileNativeBuildInput setBuildVersion(String str) {
        put("build_version", str);
        return this;
    }

    public final XOCHorizonMobileNativeBuildInput setReleaseChannel(String str) {
        put("release_channel", str);
        return this;
    }

    public final XOCHorizonMobileNativeBuildInput setTwilightBuildId(Integer num) {
        put("twilight_build_id", num);
        return this;
    }
}
