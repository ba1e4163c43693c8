/*
 * Mutation input naming a friend_requester, with a suppress_notification flag, a source and a
 * client mutation id; every setter returns this so all fields can be set in one chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRequestAcceptData extends GraphQlMutationCallInput {
    public final FriendRequestAcceptData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FriendRequestAcceptData setFriendRequester(String str) {
        put("friend_requester", str);
        return this;
    }

    /**
     * The source goes through the inherited putSource helper rather than put with a literal key,
     * as the client mutation id does through its own helper.
     */
    public final FriendRequestAcceptData setSource(String str) {
        putSource(str, this);
        return this;
    }

    public final FriendRequestAcceptData setSuppressNotification(Boolean bool) {
        put("suppress_notification", bool);
        return this;
    }
}
