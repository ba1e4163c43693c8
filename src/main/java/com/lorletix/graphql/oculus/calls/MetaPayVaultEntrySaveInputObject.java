/*
 * Top-level call input that wraps a MetaPayVaultEntrySavePayload and adds the same context fields
 * as MetaPayVaultDeleteEntryInputObject: trusted device id, platform trust token, iab session id,
 * creation source and additional logging data. Each setter calls put with a literal key and
 * returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultEntrySaveInputObject extends GraphQlCallInput {
    public final MetaPayVaultEntrySaveInputObject setAdditionalLoggingData(String str) {
        put("additional_logging_data", str);
        return this;
    }

    public final MetaPayVaultEntrySaveInputObject setCreationSource(String str) {
        put("creation_source", str);
        return this;
    }

    public final MetaPayVaultEntrySaveInputObject setIabSessionId(String str) {
        put("iab_session_id", str);
        return this;
    }

    /**
     * The payload, itself built from a MetaPayVaultEntry and its keys, is stored as one nested
     * input object under a single key, so it is assembled separately and passed in here.
     */
    public final MetaPayVaultEntrySaveInputObject setMetaPayVaultEntrySavePayload(MetaPayVaultEntrySavePayload metaPayVaultEntrySavePayload) {
        put("meta_pay_vault_entry_save_payload", metaPayVaultEntrySavePayload);
        return this;
    }

    public final MetaPayVaultEntrySaveInputObject setPlatformTrustToken(String str) {
        put("platform_trust_token", str);
        return this;
    }

    public final MetaPayVaultEntrySaveInputObject setTrustedDeviceId(String str) {
        put("trusted_device_id", str);
        return this;
    }
}
