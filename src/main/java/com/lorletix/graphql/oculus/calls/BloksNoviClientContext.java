/*
 * Client context for Bloks calls made up only of String fields: install and request ids, locale,
 * environment, sandbox host, risk period id and session token. Each setter stores its value under
 * its own key and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class BloksNoviClientContext extends GraphQlCallInput {
    public final BloksNoviClientContext setAppInstallUuid(String valKey) {
        put("app_install_uuid", valKey);
        return this;
    }

    public final BloksNoviClientContext setClientRequestId(String valKey) {
        put("client_request_id", valKey);
        return this;
    }

    public final BloksNoviClientContext setDeviceLocale(String valKey) {
        put("device_locale", valKey);
        return this;
    }

    public final BloksNoviClientContext setNoviEnv(String valKey) {
        put("novi_env", valKey);
        return this;
    }

    public final BloksNoviClientContext setNoviSandboxHost(String valKey) {
        put("novi_sandbox_host", valKey);
        return this;
    }

    public final BloksNoviClientContext setRiskPeriodUuid(String valKey) {
        put("risk_period_uuid", valKey);
        return this;
    }

    /**
     * Stored like any other field.
     */
    public final BloksNoviClientContext setSessionToken(String valKey) {
        put("session_token", valKey);
        return this;
    }
}
