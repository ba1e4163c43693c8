/*
 * Mutation input for unfollowing several ids in one call. The followed ids go in as a single List
 * under "followed". Actor id, client mutation id and source are written by static GraphQlCallInput
 * helpers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCUnfollowListData extends GraphQlMutationCallInput {
    public final XOCUnfollowListData setActorIdValue(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * Delegates to setActorIdValue. Its base return type ends concrete chaining, so call it last.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String value) {
        setActorIdValue(value);
        return this;
    }

    public final XOCUnfollowListData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCUnfollowListData setFollowed(List<String> value) {
        put("followed", value);
        return this;
    }

    public final XOCUnfollowListData setSource(String value) {
        GraphQlCallInput.putSource(value, this);
        return this;
    }
}
