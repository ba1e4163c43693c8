/*
 * Request input with three string fields: client app, discoverability mode and metadata. Each
 * setter stores its argument under a fixed key and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRCreateDiscoverablePeerRequest extends GraphQlCallInput {
    public final XFBXRCreateDiscoverablePeerRequest setClientApp(String v) {
        put("client_app", v);
        return this;
    }

    public final XFBXRCreateDiscoverablePeerRequest setDiscoverabilityMode(String v) {
        put("discoverability_mode", v);
        return this;
    }

    public final XFBXRCreateDiscoverablePeerRequest setMetadata(String v) {
        put("metadata", v);
        return this;
    }
}
