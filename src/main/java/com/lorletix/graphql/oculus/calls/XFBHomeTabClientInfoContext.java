/*
 * Input describing the client, with OS, schema version, app version, device scale and locale as
 * strings and two Boolean flags. Each value is recorded by its own chained setter under a
 * snake_case key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBHomeTabClientInfoContext extends GraphQlCallInput {
    public final XFBHomeTabClientInfoContext setClientOs(String client_os) {
        put("client_os", client_os);
        return this;
    }

    public final XFBHomeTabClientInfoContext setClientSchemaVersion(String client_schema_version) {
        put("client_schema_version", client_schema_version);
        return this;
    }

    public final XFBHomeTabClientInfoContext setClientVersion(String client_version) {
        put("client_version", client_version);
        return this;
    }

    /**
     * The device scale is passed as a String, not a number, so any formatting is up to the caller.
     */
    public final XFBHomeTabClientInfoContext setDeviceScale(String device_scale) {
        put("device_scale", device_scale);
        return this;
    }

    public final XFBHomeTabClientInfoContext setIsMwa(Boolean is_mwa) {
        put("is_mwa", is_mwa);
        return this;
    }

    public final XFBHomeTabClientInfoContext setIsStaging(Boolean is_staging) {
        put("is_staging", is_staging);
        return this;
    }

    public final XFBHomeTabClientInfoContext setLocale(String locale) {
        put("locale", locale);
        return this;
    }
}
