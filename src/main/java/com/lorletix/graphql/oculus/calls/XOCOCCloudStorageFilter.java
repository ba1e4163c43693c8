/*
 * Filter input made of a field, an operator and a value. The value is carried either as int_value,
 * a Long, or as string_value. Nothing here stops both value keys from being set at once.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCCloudStorageFilter extends GraphQlCallInput {
    public final XOCOCCloudStorageFilter setField(String str) {
        put("field", str);
        return this;
    }

    public final XOCOCCloudStorageFilter setIntValue(Long l) {
        put("int_value", l);
        return this;
    }

    public final XOCOCCloudStorageFilter setOp(String str) {
        put("op", str);
        return this;
    }

    public final XOCOCCloudStorageFilter setStringValue(String str) {
        put("string_value", str);
        return this;
    }
}
