package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * No field besides the client mutation id is set by this class.
 */
public final class FollowerRequestsSetAllSeenData extends GraphQlMutationCallInput {
    public final FollowerRequestsSetAllSeenData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }
}
