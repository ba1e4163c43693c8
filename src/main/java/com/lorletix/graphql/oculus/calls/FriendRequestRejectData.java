/*
 * Mutation input holding a friend_requester identifier and a client mutation id, set by two
 * setters that each return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRequestRejectData extends GraphQlMutationCallInput {
    public final FriendRequestRejectData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FriendRequestRejectData setFriendRequester(String str) {
        put("friend_requester", str);
        return this;
    }
}
