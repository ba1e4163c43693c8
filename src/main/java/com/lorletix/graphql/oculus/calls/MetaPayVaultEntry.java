/*
 * One vault entry as a nested input: its data, key id, label, type and an Integer version, each
 * put under its own key. MetaPayVaultEntrySavePayload takes it through setMetaPayVaultEntry.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultEntry extends GraphQlCallInput {
    public final MetaPayVaultEntry setEntryData(String str) {
        put("entry_data", str);
        return this;
    }

    public final MetaPayVaultEntry setEntryKeyId(String str) {
        put("entry_key_id", str);
        return this;
    }

    public final MetaPayVaultEntry setEntryLabel(String str) {
        put("entry_label", str);
        return this;
    }

    public final MetaPayVaultEntry setEntryType(String str) {
        put("entry_type", str);
        return this;
    }

    /**
     * The version is a boxed Integer, so null can be passed as well as a number.
     */
    public final MetaPayVaultEntry setEntryVersion(Integer num) {
        put("entry_version", num);
        return this;
    }
}
