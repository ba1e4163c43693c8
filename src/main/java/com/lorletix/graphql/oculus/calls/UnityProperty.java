/*
 * An id/value pair of strings, each stored under its own key, with setters that return this for
 * chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class UnityProperty extends GraphQlCallInput {
    public final UnityProperty setId(String value) {
        put("id", value);
        return this;
    }

    public final UnityProperty setValue(String value) {
        put("value", value);
        return this;
    }
}
