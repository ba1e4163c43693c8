/*
 * Builds the input for a mutation that accepts a follow request from one requester. It takes
 * Boolean flags for following back and for suppressing the notification, an event enum, a source
 * and an actor id. Every setter stores one value and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCFollowRequestAcceptData extends GraphQlMutationCallInput {
    public final XOCFollowRequestAcceptData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFollowRequestAcceptData setFollowRequester(String str) {
        put("follow_requester", str);
        return this;
    }

    public final XOCFollowRequestAcceptData setPymkEvent(XOCVRFollowRequestPymkEventType xOCVRFollowRequestPymkEventType) {
        put("pymk_event", xOCVRFollowRequestPymkEventType);
        return this;
    }

    public final XOCFollowRequestAcceptData setShouldFollowBackRequestee(Boolean bool) {
        put("should_follow_back_requestee", bool);
        return this;
    }

    public final XOCFollowRequestAcceptData setSource(String str) {
        putSource(str, this);
        return this;
    }

    public final XOCFollowRequestAcceptData setSuppressNotification(Boolean bool) {
        put("suppress_notification", bool);
        return this;
    }

    /**
     * The override narrows the return type to this class, so chained calls keep access to the
     * setters above.
     */
    @Override
    public final XOCFollowRequestAcceptData setActorId(String str) {
        putActorId(str, this);
        return this;
    }
}
