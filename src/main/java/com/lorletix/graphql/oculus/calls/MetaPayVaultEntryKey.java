/*
 * One key for a vault entry: key_id, key_data, device_key_fingerprint and an Integer
 * key_expiration_date. MetaPayVaultEntrySavePayload takes a List of these.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class MetaPayVaultEntryKey extends GraphQlCallInput {
    public final MetaPayVaultEntryKey setDeviceKeyFingerprint(String str) {
        put("device_key_fingerprint", str);
        return this;
    }

    public final MetaPayVaultEntryKey setKeyData(String str) {
        put("key_data", str);
        return this;
    }

    /**
     * As an Integer the expiration value tops out at 2,147,483,647; a null can also be passed.
     */
    public final MetaPayVaultEntryKey setKeyExpirationDate(Integer num) {
        put("key_expiration_date", num);
        return this;
    }

    public final MetaPayVaultEntryKey setKeyId(String str) {
        put("key_id", str);
        return this;
    }
}
