/*
 * Context input for a feed request, made of an app id, a current world and a feed type. Each
 * setter stores its value and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCFeedRequestContext extends GraphQlCallInput {
    public final XOCFeedRequestContext setAppId(String str) {
        putAppId(str, this);
        return this;
    }

    public final XOCFeedRequestContext setCurrentWorld(String str) {
        put("current_world", str);
        return this;
    }

    public final XOCFeedRequestContext setFeedType(String str) {
        put("feed_type", str);
        return this;
    }
}
