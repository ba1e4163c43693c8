/*
 * Holds the input for a mutation that names a destination and a package name. The setters each
 * store one string under a fixed key and return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateCowatchingActivityData extends GraphQlMutationCallInput {
    public final XOCCreateCowatchingActivityData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateCowatchingActivityData setDestination(String str) {
        put("destination", str);
        return this;
    }

    public final XOCCreateCowatchingActivityData setPackageName(String str) {
        put("package_name", str);
        return this;
    }
}
