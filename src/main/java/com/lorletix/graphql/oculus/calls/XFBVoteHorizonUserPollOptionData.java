package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * Input for the poll-option vote mutation. Each setter returns this so calls can be chained.
 */
public final class XFBVoteHorizonUserPollOptionData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XFBVoteHorizonUserPollOptionData setClientMutationId(String v) {
        GraphQlCallInput.$outlined$0$6999fae4e388f736(v, this);
        return this;
    }

    public final XFBVoteHorizonUserPollOptionData setHorizonUserPollOptionId(String v) {
        put("horizon_user_poll_option_id", v);
        return this;
    }

    public final XFBVoteHorizonUserPollOptionData setActorId_2(String value) {
        GraphQlCallInput.$outlined$0$699979adbc1df190(value, this);
        return this;
    }
}
