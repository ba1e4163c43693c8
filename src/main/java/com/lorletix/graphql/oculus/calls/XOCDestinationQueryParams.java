/*
 * Query-parameter input holding one destination id under the key dest_id.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCDestinationQueryParams extends GraphQlCallInput {
    public final XOCDestinationQueryParams setDestId(String str) {
        put("dest_id", str);
        return this;
    }
}
