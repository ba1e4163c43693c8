/*
 * Mutation input carrying one identifier under the key friend, plus a client mutation id, each set
 * through a setter that returns this so the calls can chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FriendRemoveData extends GraphQlMutationCallInput {
    public final FriendRemoveData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final FriendRemoveData setFriend(String str) {
        put("friend", str);
        return this;
    }
}
