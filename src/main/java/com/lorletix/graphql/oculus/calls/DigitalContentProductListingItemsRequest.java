/*
 * Builds the request for listing in-app products as a plain GraphQlCallInput, so unlike the
 * mutation inputs it has no client mutation id or actor id. Products are chosen by a list of
 * product ids plus a product type. Prefetched purchase history can be added as a nested
 * DigitalContentIAPPrefetchProductData. Each setter puts one field and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class DigitalContentProductListingItemsRequest extends GraphQlCallInput {
    public final DigitalContentProductListingItemsRequest setDeveloperPayload(String str) {
        put("developer_payload", str);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setPlatform(String str) {
        put("platform", str);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setPlatformMode(String str) {
        put("platform_mode", str);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setPreFetchProductData(DigitalContentIAPPrefetchProductData digitalContentIAPPrefetchProductData) {
        put("pre_fetch_product_data", digitalContentIAPPrefetchProductData);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setProductIds(List<String> list) {
        put("product_ids", list);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setProductType(String str) {
        put("product_type", str);
        return this;
    }

    /**
     * The country goes under purchase_country here, while the quote mutation uses country_code.
     */
    public final DigitalContentProductListingItemsRequest setPurchaseCountry(String str) {
        put("purchase_country", str);
        return this;
    }

    public final DigitalContentProductListingItemsRequest setPurchaseFunnelId(String str) {
        put("purchase_funnel_id", str);
        return this;
    }
}
