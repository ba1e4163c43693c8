/*
 * Arguments to unblock a user. It mirrors UserBlockData's group_id and thread_id keys but names
 * its target blocked_user_id rather than user_id, so the two builders are not interchangeable.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserUnblockData extends GraphQlMutationCallInput {
    public final UserUnblockData setBlockedUserId(String value) {
        put("blocked_user_id", value);
        return this;
    }

    public final UserUnblockData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserUnblockData setGroupId(String value) {
        put("group_id", value);
        return this;
    }

    public final UserUnblockData setThreadId(String value) {
        put("thread_id", value);
        return this;
    }
}
