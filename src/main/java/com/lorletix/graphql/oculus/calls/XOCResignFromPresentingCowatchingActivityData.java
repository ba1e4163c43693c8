/*
 * Mutation input for resigning from presenting a cowatching activity. The activity id and package
 * name are stored under literal keys, and the client mutation id goes through the static
 * GraphQlCallInput helper. Every setter returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCResignFromPresentingCowatchingActivityData extends GraphQlMutationCallInput {
    public final XOCResignFromPresentingCowatchingActivityData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCResignFromPresentingCowatchingActivityData setCowatchingActivityId(String value) {
        put("cowatching_activity_id", value);
        return this;
    }

    public final XOCResignFromPresentingCowatchingActivityData setPackageName(String value) {
        put("package_name", value);
        return this;
    }
}
