/*
 * Collects a mutation input's test_user_id, item_ids and grant_reasons, plus a client mutation id,
 * through chained setters that each hand one value to the inherited put or putClientMutationId and
 * return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class EntitleTestUserData extends GraphQlMutationCallInput {
    public final EntitleTestUserData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final EntitleTestUserData setGrantReasons(List<String> list) {
        put("grant_reasons", list);
        return this;
    }

    public final EntitleTestUserData setItemIds(List<String> list) {
        put("item_ids", list);
        return this;
    }

    public final EntitleTestUserData setTestUserId(String str) {
        put("test_user_id", str);
        return this;
    }
}
