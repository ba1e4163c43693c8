/*
 * Filter input that carries a list of platform strings under one key; the list is stored as
 * passed.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XOCEntitlementSyncUpdatesFilters extends GraphQlCallInput {
    public final XOCEntitlementSyncUpdatesFilters setPlatform(List<String> list) {
        put("platform", list);
        return this;
    }
}
