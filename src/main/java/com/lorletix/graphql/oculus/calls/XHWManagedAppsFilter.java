/*
 * Filter input combining a list of app ids with a nested XHWManagedAppsFilterRequired object. Each
 * setter stores its value under a key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class XHWManagedAppsFilter extends GraphQlCallInput {
    public final XHWManagedAppsFilter setAppIds(List<String> v) {
        put("app_ids", v);
        return this;
    }

    public final XHWManagedAppsFilter setRequired(XHWManagedAppsFilterRequired v) {
        put("required", v);
        return this;
    }
}
