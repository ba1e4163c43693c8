/*
 * Mutation input asking to present a cowatching activity. Destination and package name are stored
 * under literal keys, and the client mutation id is written by the base class helper; every setter
 * chains.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCRequestToPresentCowatchingActivityData extends GraphQlMutationCallInput {
    public final XOCRequestToPresentCowatchingActivityData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCRequestToPresentCowatchingActivityData setDestination(String value) {
        put("destination", value);
        return this;
    }

    public final XOCRequestToPresentCowatchingActivityData setPackageName(String value) {
        put("package_name", value);
        return this;
    }
}
