/*
 * Request input naming a message, its sending peer uuid and a list of target peer uuids. Each
 * setter stores one field by key and returns this so calls chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XFBXRBroadcastDirectColocationMessageRequest extends GraphQlCallInput {
    public final XFBXRBroadcastDirectColocationMessageRequest setMessage(String v) {
        put("message", v);
        return this;
    }

    public final XFBXRBroadcastDirectColocationMessageRequest setSendingPeerUuid(String v) {
        put("sending_peer_uuid", v);
        return this;
    }

    /**
     * The whole list goes into a single put call as one field value under target_peer_uuids.
     */
    public final XFBXRBroadcastDirectColocationMessageRequest setTargetPeerUuids(List<String> v) {
        put("target_peer_uuids", v);
        return this;
    }
}
