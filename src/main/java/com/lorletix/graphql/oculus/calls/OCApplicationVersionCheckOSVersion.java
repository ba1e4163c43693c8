/*
 * Describes the operating system build with three String fields: branch, build fingerprint and
 * build version. Each setter stores its value under a snake_case key and returns this for
 * chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class OCApplicationVersionCheckOSVersion extends GraphQlCallInput {
    public final OCApplicationVersionCheckOSVersion setBranch(String branch) {
        put("branch", branch);
        return this;
    }

    public final OCApplicationVersionCheckOSVersion setBuildFingerprint(String buildFingerprint) {
        put("build_fingerprint", buildFingerprint);
        return this;
    }

    /**
     * Stored as a String, with no parsing into numbers.
     */
    public final OCApplicationVersionCheckOSVersion setBuildVersion(String buildVersion) {
        put("build_version", buildVersion);
        return this;
    }
}
