/*
 * Mutation input built around a friend_requestee, with a suppress_notification flag, a source
 * written through putSource, a source_app_id and a client mutation id; each setter returns this so
 * calls chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRequestSendData extends GraphQlMutationCallInput {
    public final FriendRequestSendData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FriendRequestSendData setFriendRequestee(String str) {
        put("friend_requestee", str);
        return this;
    }

    public final FriendRequestSendData setSource(String str) {
        putSource(str, this);
        return this;
    }

    /**
     * Unlike setSource, this value goes to put under a literal key rather than through an
     * inherited helper.
     */
    public final FriendRequestSendData setSourceAppId(String str) {
        put("source_app_id", str);
        return this;
    }

    public final FriendRequestSendData setSuppressNotification(Boolean bool) {
        put("suppress_notification", bool);
        return this;
    }
}
