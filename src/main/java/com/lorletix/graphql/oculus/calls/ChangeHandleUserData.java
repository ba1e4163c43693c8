/*
 * Parameters for changing a user's handle: actor id, client mutation id, new handle, mutation
 * source and user id.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class ChangeHandleUserData extends GraphQlMutationCallInput {
    /**
     * Takes Integer, so it overloads rather than overrides the String setActorId; passing a String
     * still reaches the base method, which stores nothing. This one writes "actor_id" directly
     * with put.
     */
    public final ChangeHandleUserData setActorId(Integer valKey) {
        put("actor_id", valKey);
        return this;
    }

    public final ChangeHandleUserData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    public final ChangeHandleUserData setHandle(String valKey) {
        put("handle", valKey);
        return this;
    }

    public final ChangeHandleUserData setMutationSource(String valKey) {
        put("mutation_source", valKey);
        return this;
    }

    /**
     * The user id is a String under "user_id", separate from the actor id.
     */
    public final ChangeHandleUserData setUserId(String valKey) {
        put("user_id", valKey);
        return this;
    }
}
