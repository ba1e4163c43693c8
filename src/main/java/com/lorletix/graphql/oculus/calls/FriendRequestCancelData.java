package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRequestCancelData extends GraphQlMutationCallInput {
    public final FriendRequestCancelData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }

    /**
     * Cancel takes the requestee, while accept and reject take the requester; using the wrong
     * setter sends the wrong field.
     */
    public final FriendRequestCancelData setFriendRequestee(String str) {
        put("friend_requestee", str);
        return this;
    }

    public final FriendRequestCancelData setSource(String str) {
        $outlined$0$699979ad52868a00(str, this);
        return this;
    }
}
