/*
 * Request input with one field, a discoverability mode string stored under discoverability_mode;
 * the setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XFBXRUpdateDiscoverablePeerDiscoverabilityRequest extends GraphQlCallInput {
    public final XFBXRUpdateDiscoverablePeerDiscoverabilityRequest setDiscoverabilityMode(String v) {
        put("discoverability_mode", v);
        return this;
    }
}
