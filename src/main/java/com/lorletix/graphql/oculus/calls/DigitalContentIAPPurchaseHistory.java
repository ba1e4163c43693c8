/*
 * One purchase-history record, pairing an sku with its payload_identifier. Lists of these go into
 * the prefetch data and into the purchase quote input.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DigitalContentIAPPurchaseHistory extends GraphQlCallInput {
    public final DigitalContentIAPPurchaseHistory setPayloadIdentifier(String str) {
        put("payload_identifier", str);
        return this;
    }

    public final DigitalContentIAPPurchaseHistory setSku(String str) {
        put("sku", str);
        return this;
    }
}
