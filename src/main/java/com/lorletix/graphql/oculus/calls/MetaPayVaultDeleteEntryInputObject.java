/*
 * Call input that names a vault entry by vault_entry_fbid and carries context fields:
 * trusted_device_id, platform_trust_token, iab_session_id, creation_source and free-form
 * additional_logging_data. Every setter calls put with a literal key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultDeleteEntryInputObject extends GraphQlCallInput {
    public final MetaPayVaultDeleteEntryInputObject setAdditionalLoggingData(String str) {
        put("additional_logging_data", str);
        return this;
    }

    public final MetaPayVaultDeleteEntryInputObject setCreationSource(String str) {
        put("creation_source", str);
        return this;
    }

    public final MetaPayVaultDeleteEntryInputObject setIabSessionId(String str) {
        put("iab_session_id", str);
        return this;
    }

    /**
     * The token and the trusted device id sit under separate keys; setting one does not fill the
     * other.
     */
    public final MetaPayVaultDeleteEntryInputObject setPlatformTrustToken(String str) {
        put("platform_trust_token", str);
        return this;
    }

    public final MetaPayVaultDeleteEntryInputObject setTrustedDeviceId(String str) {
        put("trusted_device_id", str);
        return this;
    }

    /**
     * The entry id is taken as a String, not a number, and passed to put unchanged.
     */
    public final MetaPayVaultDeleteEntryInputObject setVaultEntryFbid(String str) {
        put("vault_entry_fbid", str);
        return this;
    }
}
