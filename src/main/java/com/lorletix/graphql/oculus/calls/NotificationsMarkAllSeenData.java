package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class NotificationsMarkAllSeenData extends GraphQlMutationCallInput {

    public final NotificationsMarkAllSeenData setApplicationPlatform(String applicationPlatform) {
        put("application_platform", applicationPlatform);
        return this;
    }

    /**
     * Unlike the other setter, this calls the static helper
     * GraphQlCallInput.putClientMutationId with this input as its second argument, not
     * put.
     */
    public final NotificationsMarkAllSeenData setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }
}
