/*
 * Mutation input holding a poll option id, a client mutation id and an actor id. Each setter
 * writes one field and returns this, so calls chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBVoteHorizonUserPollOptionData extends GraphQlMutationCallInput {
    /**
     * Keeps the base return type for the override and forwards to setActorId_2, so both setters
     * write the actor id through the same putActorId call.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XFBVoteHorizonUserPollOptionData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XFBVoteHorizonUserPollOptionData setHorizonUserPollOptionId(String v) {
        put("horizon_user_poll_option_id", v);
        return this;
    }

    public final XFBVoteHorizonUserPollOptionData setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
