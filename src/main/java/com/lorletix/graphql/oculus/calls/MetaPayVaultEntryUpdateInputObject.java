/*
 * Builds the input for a vault entry update call. Each chained setter writes its argument into the
 * parameter store inherited from GraphQlCallInput under a fixed snake_case key, then returns this.
 * The setters share only that store, and none of them reads a key another one writes.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultEntryUpdateInputObject extends GraphQlCallInput {
    public final MetaPayVaultEntryUpdateInputObject setAdditionalLoggingData(String additionalLoggingData) {
        put("additional_logging_data", additionalLoggingData);
        return this;
    }

    public final MetaPayVaultEntryUpdateInputObject setCreationSource(String creationSource) {
        put("creation_source", creationSource);
        return this;
    }

    public final MetaPayVaultEntryUpdateInputObject setIabSessionId(String iabSessionId) {
        put("iab_session_id", iabSessionId);
        return this;
    }

    /**
     * The payload is another input object. It is stored as one nested value under a single key,
     * not merged into this object field by field.
     */
    public final MetaPayVaultEntryUpdateInputObject setMetaPayVaultEntryUpdatePayload(MetaPayVaultEntrySavePayload metaPayVaultEntryUpdatePayload) {
        put("meta_pay_vault_entry_update_payload", metaPayVaultEntryUpdatePayload);
        return this;
    }

    public final MetaPayVaultEntryUpdateInputObject setPlatformTrustToken(String platformTrustToken) {
        put("platform_trust_token", platformTrustToken);
        return this;
    }

    public final MetaPayVaultEntryUpdateInputObject setTrustedDeviceId(String trustedDeviceId) {
        put("trusted_device_id", trustedDeviceId);
        return this;
    }

    /**
     * The entry id goes in as the given String, and nothing here checks its format.
     */
    public final MetaPayVaultEntryUpdateInputObject setVaultEntryFbid(String vaultEntryFbid) {
        put("vault_entry_fbid", vaultEntryFbid);
        return this;
    }
}
