/*
 * Input for a mutation that rejects a follow request from one requester, with an event enum, a
 * source and an actor id. Each setter stores a value and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCFollowRequestRejectData extends GraphQlMutationCallInput {
    public final XOCFollowRequestRejectData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFollowRequestRejectData setFollowRequester(String str) {
        put("follow_requester", str);
        return this;
    }

    public final XOCFollowRequestRejectData setPymkEvent(XOCVRFollowRequestPymkEventType xOCVRFollowRequestPymkEventType) {
        // The enum object itself goes to put; how it is serialized is decided by the base class.
        put("pymk_event", xOCVRFollowRequestPymkEventType);
        return this;
    }

    public final XOCFollowRequestRejectData setSource(String str) {
        putSource(str, this);
        return this;
    }

    @Override
    public final XOCFollowRequestRejectData setActorId(String str) {
        putActorId(str, this);
        return this;
    }
}
