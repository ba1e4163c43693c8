package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

/**
 * Mutation input builder. Setters return this so calls can chain.
 */
public final class XOCFollowRequestsSendData extends GraphQlMutationCallInput {
    public final XOCFollowRequestsSendData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }

    public final XOCFollowRequestsSendData setFollowRequestees(List<String> list) {
        put("follow_requestees", list);
        return this;
    }

    public final XOCFollowRequestsSendData setSource(String str) {
        $outlined$0$699979ad52868a00(str, this);
        return this;
    }

    /**
     * Covariant override, so chained calls keep this class's setters available.
     */
    @Override
    public final XOCFollowRequestsSendData setActorId(String str) {
        $outlined$0$699979adbc1df190(str, this);
        return this;
    }
}
