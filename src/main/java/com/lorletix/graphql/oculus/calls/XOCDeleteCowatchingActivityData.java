/*
 * Holds the input for a mutation that picks out one activity by its id, plus the mutation id. It
 * is set through two chained setters that return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCDeleteCowatchingActivityData extends GraphQlMutationCallInput {
    public final XOCDeleteCowatchingActivityData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCDeleteCowatchingActivityData setCowatchingActivityId(String str) {
        put("cowatching_activity_id", str);
        return this;
    }
}
