/*
 * Mutation input naming one follower, a source and the mutation id. Unlike the nearby
 * follow-request inputs, it has no actor id setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCFollowerRemoveData extends GraphQlMutationCallInput {
    public final XOCFollowerRemoveData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFollowerRemoveData setFollower(String str) {
        put("follower", str);
        return this;
    }

    public final XOCFollowerRemoveData setSource(String str) {
        putSource(str, this);
        return this;
    }
}
