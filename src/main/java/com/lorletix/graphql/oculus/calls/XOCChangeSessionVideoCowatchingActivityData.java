/*
 * Mutation input carrying a cowatching activity id and a video title together with a client
 * mutation id. Each setter stores one string and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCChangeSessionVideoCowatchingActivityData extends GraphQlMutationCallInput {
    /**
     * The client mutation id goes through the static helper instead of a literal key, matching the
     * other mutation inputs in this package.
     */
    public final XOCChangeSessionVideoCowatchingActivityData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XOCChangeSessionVideoCowatchingActivityData setCowatchingActivityId(String v) {
        put("cowatching_activity_id", v);
        return this;
    }

    public final XOCChangeSessionVideoCowatchingActivityData setVideoTitle(String v) {
        put("video_title", v);
        return this;
    }
}
