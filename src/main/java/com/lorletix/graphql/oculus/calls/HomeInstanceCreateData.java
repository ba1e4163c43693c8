/*
 * Plain call input with three app id fields, environment_app_id, hsr_environment_app_id and
 * vista_app_id, each passed to put under its own key by a setter that returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class HomeInstanceCreateData extends GraphQlCallInput {
    public final HomeInstanceCreateData setEnvironmentAppId(String str) {
        put("environment_app_id", str);
        return this;
    }

    public final HomeInstanceCreateData setHsrEnvironmentAppId(String str) {
        put("hsr_environment_app_id", str);
        return this;
    }

    public final HomeInstanceCreateData setVistaAppId(String str) {
        put("vista_app_id", str);
        return this;
    }
}
