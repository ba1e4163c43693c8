/*
 * Collects optional extra parameters for an account-linking login URL as string entries on a
 * GraphQlCallInput. Each setter passes its argument to put under a fixed snake_case key and
 * returns this, so the calls chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBAccountLinkingLoginURLExtraParam extends GraphQlCallInput {
    public final XFBAccountLinkingLoginURLExtraParam setClickId(String clickId) {
        put("click_id", clickId);
        return this;
    }

    public final XFBAccountLinkingLoginURLExtraParam setGoodsId(String goodsId) {
        put("goods_id", goodsId);
        return this;
    }

    public final XFBAccountLinkingLoginURLExtraParam setMallCode(String mallCode) {
        put("mall_code", mallCode);
        return this;
    }

    public final XFBAccountLinkingLoginURLExtraParam setProductItemId(String productItemId) {
        put("product_item_id", productItemId);
        return this;
    }

    /**
     * Quantity is taken as a String, not a number, and goes to put unchanged.
     */
    public final XFBAccountLinkingLoginURLExtraParam setQuantity(String quantity) {
        put("quantity", quantity);
        return this;
    }

    public final XFBAccountLinkingLoginURLExtraParam setSkuCode(String skuCode) {
        put("sku_code", skuCode);
        return this;
    }
}
