/*
 * Request context for an all-feed query. App id is written by the static putAppId helper and the
 * current world under "current_world", each by a chainable setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCTAllFeedRequestContext extends GraphQlCallInput {
    public final XOCTAllFeedRequestContext setAppId(String value) {
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final XOCTAllFeedRequestContext setCurrentWorld(String value) {
        put("current_world", value);
        return this;
    }
}
