/*
 * Arguments to block a user, with group and thread ids. UserUnblockData uses the same group_id and
 * thread_id keys but names its target blocked_user_id instead of user_id.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserBlockData extends GraphQlMutationCallInput {
    public final UserBlockData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserBlockData setGroupId(String value) {
        put("group_id", value);
        return this;
    }

    public final UserBlockData setThreadId(String value) {
        put("thread_id", value);
        return this;
    }

    public final UserBlockData setUserId(String value) {
        put("user_id", value);
        return this;
    }
}
