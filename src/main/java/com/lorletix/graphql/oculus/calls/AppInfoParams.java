/*
 * Identifies one app and version for an info request, used as an element of AppBinaryInfoArgs' app
 * list.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class AppInfoParams extends GraphQlCallInput {
    public final AppInfoParams setAppId(String valKey) {
        GraphQlCallInput.putAppId(valKey, this);
        return this;
    }

    public final AppInfoParams setVersionCode(String valKey) {
        // The version code is passed as a String, not a number.
        put("version_code", valKey);
        return this;
    }
}
