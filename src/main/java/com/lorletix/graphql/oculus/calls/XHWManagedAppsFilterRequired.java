/*
 * Nested input with a single level string, used as the required field of XHWManagedAppsFilter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XHWManagedAppsFilterRequired extends GraphQlCallInput {
    public final XHWManagedAppsFilterRequired setLevel(String v) {
        put("level", v);
        return this;
    }
}
