/*
 * Wraps a list of DigitalContentIAPPurchaseHistory records under purchase_history, so that
 * DigitalContentProductListingItemsRequest can take them as pre_fetch_product_data.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class DigitalContentIAPPrefetchProductData extends GraphQlCallInput {
    public final DigitalContentIAPPrefetchProductData setPurchaseHistory(List<DigitalContentIAPPurchaseHistory> list) {
        put("purchase_history", list);
        return this;
    }
}
