package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

/**
 * Same keys as the accept input without its two Boolean flags. Setters return this for chaining.
 */
public final class XOCFollowRequestRejectData extends GraphQlMutationCallInput {
    public final XOCFollowRequestRejectData setClientMutationId(String str) {
        $outlined$0$6999fae4e388f736(str, this);
        return this;
    }

    public final XOCFollowRequestRejectData setFollowRequester(String str) {
        put("follow_requester", str);
        return this;
    }

    public final XOCFollowRequestRejectData setPymkEvent(XOCVRFollowRequestPymkEventType xOCVRFollowRequestPymkEventType) {
        put("pymk_event", xOCVRFollowRequestPymkEventType);
        return this;
    }

    public final XOCFollowRequestRejectData setSource(String str) {
        $outlined$0$699979ad52868a00(str, this);
        return this;
    }

    /**
     * Narrows the return type, so the chain stays typed as this class.
     */
    @Override
    public final XOCFollowRequestRejectData setActorId(String str) {
        $outlined$0$699979adbc1df190(str, this);
        return this;
    }
}
