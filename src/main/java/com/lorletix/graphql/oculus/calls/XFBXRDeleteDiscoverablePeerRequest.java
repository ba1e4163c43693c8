/*
 * Request input carrying a client app and a peer uuid. Each setter stores one string field under
 * its key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRDeleteDiscoverablePeerRequest extends GraphQlCallInput {
    public final XFBXRDeleteDiscoverablePeerRequest setClientApp(String v) {
        put("client_app", v);
        return this;
    }

    public final XFBXRDeleteDiscoverablePeerRequest setPeerUuid(String v) {
        put("peer_uuid", v);
        return this;
    }
}
