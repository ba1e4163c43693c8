/*
 * Collects the arguments for a vault initialize call as a fluent builder. Each setter puts its
 * String under a fixed snake_case key in the inherited store and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultInitializeInputObject extends GraphQlCallInput {
    public final MetaPayVaultInitializeInputObject setAdditionalLoggingData(String additionalLoggingData) {
        put("additional_logging_data", additionalLoggingData);
        return this;
    }

    public final MetaPayVaultInitializeInputObject setCreationSource(String creationSource) {
        put("creation_source", creationSource);
        return this;
    }

    public final MetaPayVaultInitializeInputObject setIabSessionId(String iabSessionId) {
        put("iab_session_id", iabSessionId);
        return this;
    }

    public final MetaPayVaultInitializeInputObject setPlatformTrustToken(String platformTrustToken) {
        put("platform_trust_token", platformTrustToken);
        return this;
    }

    /**
     * The fingerprint is stored exactly as passed. No hashing, trimming or format check happens
     * here.
     */
    public final MetaPayVaultInitializeInputObject setPrimaryAccessKeyFingerprint(String primaryAccessKeyFingerprint) {
        put("primary_access_key_fingerprint", primaryAccessKeyFingerprint);
        return this;
    }

    public final MetaPayVaultInitializeInputObject setTrustedDeviceId(String trustedDeviceId) {
        put("trusted_device_id", trustedDeviceId);
        return this;
    }
}
