/*
 * Fluent builder for a vault last-changed call with three String fields. Each setter stores its
 * value under a snake_case key in the inherited store and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultLastChangedInputObject extends GraphQlCallInput {
    public final MetaPayVaultLastChangedInputObject setAdditionalLoggingData(String additionalLoggingData) {
        put("additional_logging_data", additionalLoggingData);
        return this;
    }

    /**
     * The value is passed through unchanged.
     */
    public final MetaPayVaultLastChangedInputObject setDeviceKeyFingerprint(String deviceKeyFingerprint) {
        put("device_key_fingerprint", deviceKeyFingerprint);
        return this;
    }

    public final MetaPayVaultLastChangedInputObject setTrustedDeviceId(String trustedDeviceId) {
        put("trusted_device_id", trustedDeviceId);
        return this;
    }
}
