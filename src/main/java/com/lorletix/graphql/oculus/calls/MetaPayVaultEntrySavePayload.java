/*
 * Nested input pairing one MetaPayVaultEntry with a List of MetaPayVaultEntryKey values;
 * MetaPayVaultEntrySaveInputObject takes it as its payload.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class MetaPayVaultEntrySavePayload extends GraphQlCallInput {
    public final MetaPayVaultEntrySavePayload setMetaPayVaultEntry(MetaPayVaultEntry metaPayVaultEntry) {
        put("meta_pay_vault_entry", metaPayVaultEntry);
        return this;
    }

    /**
     * The list goes to put as given; this class neither checks it for emptiness nor removes
     * duplicates.
     */
    public final MetaPayVaultEntrySavePayload setMetaPayVaultEntryKeys(List<MetaPayVaultEntryKey> list) {
        put("meta_pay_vault_entry_keys", list);
        return this;
    }
}
