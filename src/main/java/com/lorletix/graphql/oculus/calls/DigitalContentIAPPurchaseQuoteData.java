/*
 * Builds the input for a GraphQL mutation that asks for an in-app purchase quote. Most setters put
 * one field and return this. The nested ones take objects built elsewhere in this package, such as
 * ClientSkuLists, DigitalContentOfferPurchaseInfo, and lists of DigitalContentIAPPurchaseHistory
 * and TransactionInfoData. applyActorId writes the actor id through the shared static helper and
 * the overridden setActorId forwards to it, so both routes store the same key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class DigitalContentIAPPurchaseQuoteData extends GraphQlMutationCallInput {
    public final DigitalContentIAPPurchaseQuoteData applyActorId(String str) {
        GraphQlCallInput.putActorId(str, this);
        return this;
    }

    /**
     * active_inuse_skus is a list of plain sku strings, unlike purchase_history, whose records
     * pair an sku with a payload identifier.
     */
    public final DigitalContentIAPPurchaseQuoteData setActiveInuseSkus(List<String> list) {
        put("active_inuse_skus", list);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setAppleReceipt(String str) {
        put("apple_receipt", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    /**
     * client_sku_lists takes a single ClientSkuLists object as one nested value, not a list.
     */
    public final DigitalContentIAPPurchaseQuoteData setClientSkuLists(ClientSkuLists clientSkuLists) {
        put("client_sku_lists", clientSkuLists);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setCountryCode(String str) {
        put("country_code", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setDeveloperPayload(String str) {
        put("developer_payload", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setExternalProductId(String str) {
        put("external_product_id", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setOfferDetails(DigitalContentOfferPurchaseInfo digitalContentOfferPurchaseInfo) {
        put("offer_details", digitalContentOfferPurchaseInfo);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setPlatform(String str) {
        put("platform", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setPlatformMode(String str) {
        put("platform_mode", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setPurchaseFunnelId(String str) {
        put("purchase_funnel_id", str);
        return this;
    }

    /**
     * purchase_history takes the same record type as DigitalContentIAPPrefetchProductData, so
     * records built for the product listing request can also serve the quote.
     */
    public final DigitalContentIAPPurchaseQuoteData setPurchaseHistory(List<DigitalContentIAPPurchaseHistory> list) {
        put("purchase_history", list);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setQuotableId(String str) {
        put("quotable_id", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setQuoteUuid(String str) {
        put("quote_uuid", str);
        return this;
    }

    public final DigitalContentIAPPurchaseQuoteData setSessionId(String str) {
        put("session_id", str);
        return this;
    }

    /**
     * unfinished_txn_info is a list of TransactionInfoData objects put as a single value.
     */
    public final DigitalContentIAPPurchaseQuoteData setUnfinishedTxnInfo(List<TransactionInfoData> list) {
        put("unfinished_txn_info", list);
        return this;
    }

    /**
     * Returning the base type keeps the override signature. The object returned is this instance,
     * which already holds the actor id.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String str) {
        applyActorId(str);
        return this;
    }
}
