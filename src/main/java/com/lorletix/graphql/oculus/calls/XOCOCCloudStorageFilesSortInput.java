/*
 * Two-field sort input: a field name and an order, both free strings stored through put with no
 * check against allowed values.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCCloudStorageFilesSortInput extends GraphQlCallInput {
    public final XOCOCCloudStorageFilesSortInput setField(String str) {
        put("field", str);
        return this;
    }

    public final XOCOCCloudStorageFilesSortInput setOrder(String str) {
        put("order", str);
        return this;
    }
}
