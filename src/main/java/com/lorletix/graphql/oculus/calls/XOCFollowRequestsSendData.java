/*
 * Builds mutation input that lists follow requestee ids, with a source and an actor. The setters
 * store values and return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCFollowRequestsSendData extends GraphQlMutationCallInput {
    public final XOCFollowRequestsSendData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFollowRequestsSendData setFollowRequestees(List<String> list) {
        put("follow_requestees", list);
        return this;
    }

    public final XOCFollowRequestsSendData setSource(String str) {
        putSource(str, this);
        return this;
    }

    /**
     * The narrowed return type on this override keeps the chain typed to this class.
     */
    @Override
    public final XOCFollowRequestsSendData setActorId(String str) {
        putActorId(str, this);
        return this;
    }
}
