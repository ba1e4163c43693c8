/*
 * One keyed avatar config entry, whose value can be given as a structured input or as a serialized
 * String.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class AvatarConfigEntryInput extends GraphQlCallInput {
    public final AvatarConfigEntryInput setEntryKey(String valKey) {
        put("entry_key", valKey);
        return this;
    }

    /**
     * Nothing here stops both this and setSerializedEntryValue from being set on one entry.
     */
    public final AvatarConfigEntryInput setEntryValue(AvatarConfigEntryValueInput valKey) {
        put("entry_value", valKey);
        return this;
    }

    public final AvatarConfigEntryInput setSerializedEntryValue(String valKey) {
        put("serialized_entry_value", valKey);
        return this;
    }
}
