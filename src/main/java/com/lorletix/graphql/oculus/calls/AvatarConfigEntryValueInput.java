/*
 * Typed value slot for an avatar config entry: separate keys for bool, float, id, int and string
 * values, plus a type field. The setters do not check that the slot filled matches the type set,
 * so the caller keeps them in step, e.g. setType(t).setIntValue(3).
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class AvatarConfigEntryValueInput extends GraphQlCallInput {
    public final AvatarConfigEntryValueInput setBoolValue(Boolean valKey) {
        put("bool_value", valKey);
        return this;
    }

    /**
     * Floats are taken as Double and stored under "float_value".
     */
    public final AvatarConfigEntryValueInput setFloatValue(Double valKey) {
        put("float_value", valKey);
        return this;
    }

    /**
     * Ids are Strings, kept under their own key apart from plain string values.
     */
    public final AvatarConfigEntryValueInput setIdValue(String valKey) {
        put("id_value", valKey);
        return this;
    }

    public final AvatarConfigEntryValueInput setIntValue(Integer valKey) {
        put("int_value", valKey);
        return this;
    }

    public final AvatarConfigEntryValueInput setStringValue(String valKey) {
        put("string_value", valKey);
        return this;
    }

    public final AvatarConfigEntryValueInput setType(String valKey) {
        put("type", valKey);
        return this;
    }
}
