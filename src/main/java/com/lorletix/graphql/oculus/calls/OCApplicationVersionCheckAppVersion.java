/*
 * Describes an app version with three fields: package name, numeric version code and version name.
 * Each setter stores its value under its snake_case key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class OCApplicationVersionCheckAppVersion extends GraphQlCallInput {
    public final OCApplicationVersionCheckAppVersion setPackageName(String packageName) {
        put("package_name", packageName);
        return this;
    }

    /**
     * The version code is an Integer, while the version name is a String; both are stored
     * unchanged.
     */
    public final OCApplicationVersionCheckAppVersion setVersionCode(Integer versionCode) {
        put("version_code", versionCode);
        return this;
    }

    public final OCApplicationVersionCheckAppVersion setVersionName(String versionName) {
        put("version_name", versionName);
        return this;
    }
}
