/*
 * Carries the identifiers of one purchase transaction: product ids, transaction ids, a purchase
 * token and a payload uuid. It extends the plain call input rather than the mutation input, so it
 * has no client mutation id setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class TransactionInfoData extends GraphQlCallInput {
    public final TransactionInfoData setExternalProductId(String value) {
        put("external_product_id", value);
        return this;
    }

    public final TransactionInfoData setExternalPurchaseToken(String value) {
        put("external_purchase_token", value);
        return this;
    }

    public final TransactionInfoData setExternalTxnId(String value) {
        put("external_txn_id", value);
        return this;
    }

    public final TransactionInfoData setIapPayloadUuid(String value) {
        put("iap_payload_uuid", value);
        return this;
    }

    /**
     * original_txn_id is separate from external_txn_id; both are plain strings and nothing here
     * checks one against the other.
     */
    public final TransactionInfoData setOriginalTxnId(String value) {
        put("original_txn_id", value);
        return this;
    }

    public final TransactionInfoData setProductId(String value) {
        put("product_id", value);
        return this;
    }
}
