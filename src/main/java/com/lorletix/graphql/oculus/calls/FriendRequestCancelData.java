/*
 * Mutation input keyed on friend_requestee, with the source and the client mutation id written
 * through inherited helpers instead of literal keys; each setter returns this so calls can chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRequestCancelData extends GraphQlMutationCallInput {
    public final FriendRequestCancelData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FriendRequestCancelData setFriendRequestee(String str) {
        put("friend_requestee", str);
        return this;
    }

    public final FriendRequestCancelData setSource(String str) {
        putSource(str, this);
        return this;
    }
}
