/*
 * Collects a list of ids whose follow requests are to be cancelled, together with a source, an
 * actor and a mutation id. The setters store values and return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCFollowRequestCancelListData extends GraphQlMutationCallInput {
    public final XOCFollowRequestCancelListData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFollowRequestCancelListData setIdsWithFollowRequestsToCancel(List<String> list) {
        put("ids_with_follow_requests_to_cancel", list);
        return this;
    }

    public final XOCFollowRequestCancelListData setSource(String str) {
        putSource(str, this);
        return this;
    }

    /**
     * The narrowed return type on this override keeps chained calls typed to this class.
     */
    @Override
    public final XOCFollowRequestCancelListData setActorId(String str) {
        putActorId(str, this);
        return this;
    }
}
