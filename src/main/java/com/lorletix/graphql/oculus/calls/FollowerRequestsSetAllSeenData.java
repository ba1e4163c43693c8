/*
 * Mutation input whose only settable field is the client mutation id, which goes to the inherited
 * putClientMutationId; the setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class FollowerRequestsSetAllSeenData extends GraphQlMutationCallInput {
    public final FollowerRequestsSetAllSeenData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }
}
