/*
 * Request input pairing a sending peer uuid with a subscribing peer uuid. Both setters store a
 * string under a fixed key and return this so they can be chained.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRDirectColocationMessageSubscriptionRequest extends GraphQlCallInput {
    public final XFBXRDirectColocationMessageSubscriptionRequest setSendingPeerUuid(String v) {
        put("sending_peer_uuid", v);
        return this;
    }

    public final XFBXRDirectColocationMessageSubscriptionRequest setSubscribingPeerUuid(String v) {
        put("subscribing_peer_uuid", v);
        return this;
    }
}
