/*
 * Top layer of the screen-time report. Its only field, app_list, holds
 * XOCOCEntParcoScreenTimeAppData inputs, and each of those holds its own interval list.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XOCOCEntParcoScreenTimeBundle extends GraphQlCallInput {
    public final XOCOCEntParcoScreenTimeBundle setAppList(List<XOCOCEntParcoScreenTimeAppData> list) {
        put("app_list", list);
        return this;
    }
}
