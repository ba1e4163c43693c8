package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRemoveData extends GraphQlMutationCallInput {
    public final FriendRemoveData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }

    /**
     * The value goes in under "friend" as given; no format check happens here.
     */
    public final FriendRemoveData setFriend(String str) {
        put("friend", str);
        return this;
    }
}
