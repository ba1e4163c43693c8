/*
 * Two SKU lists, all and entitled, each stored whole under its own key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class ClientSkuLists extends GraphQlCallInput {
    public final ClientSkuLists setAllSkus(List<String> list) {
        put("all_skus", list);
        return this;
    }

    public final ClientSkuLists setEntitledSkus(List<String> list) {
        put("entitled_skus", list);
        return this;
    }
}
