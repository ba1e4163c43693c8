/*
 * Collects the arguments for fetching vault entries. Each setter records one value under its
 * snake_case key in the inherited GraphQlCallInput store and returns this, so calls can be chained
 * in one expression.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultFetchEntriesInputObject extends GraphQlCallInput {
    public final MetaPayVaultFetchEntriesInputObject setAdditionalLoggingData(String additionalLoggingData) {
        put("additional_logging_data", additionalLoggingData);
        return this;
    }

    public final MetaPayVaultFetchEntriesInputObject setDeviceKeyFingerprint(String deviceKeyFingerprint) {
        put("device_key_fingerprint", deviceKeyFingerprint);
        return this;
    }

    public final MetaPayVaultFetchEntriesInputObject setEntryType(String entryType) {
        put("entry_type", entryType);
        return this;
    }

    /**
     * The parameter is a boxed Boolean, so a caller can pass null. Whatever then happens is
     * decided by the base class put, not by this setter.
     */
    public final MetaPayVaultFetchEntriesInputObject setGetMetadataOnly(Boolean getMetadataOnly) {
        put("get_metadata_only", getMetadataOnly);
        return this;
    }

    public final MetaPayVaultFetchEntriesInputObject setIabSessionId(String iabSessionId) {
        put("iab_session_id", iabSessionId);
        return this;
    }

    public final MetaPayVaultFetchEntriesInputObject setTrustedDeviceId(String trustedDeviceId) {
        put("trusted_device_id", trustedDeviceId);
        return this;
    }
}
