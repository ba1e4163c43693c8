package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * Unlike the follow request inputs, this class has no setActorId override. Setters return this.
 */
public final class XOCFollowerRemoveData extends GraphQlMutationCallInput {
    public final XOCFollowerRemoveData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }

    public final XOCFollowerRemoveData setFollower(String str) {
        put("follower", str);
        return this;
    }

    public final XOCFollowerRemoveData setSource(String str) {
        $outlined$0$699979ad52868a00(str, this);
        return this;
    }
}
