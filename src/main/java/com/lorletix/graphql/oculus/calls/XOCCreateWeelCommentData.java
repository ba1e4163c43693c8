/*
 * Gathers the input for a mutation made of a comment body and the story id it belongs to. Each
 * setter stores one string under a fixed key and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateWeelCommentData extends GraphQlMutationCallInput {
    public final XOCCreateWeelCommentData setBody(String str) {
        put("body", str);
        return this;
    }

    public final XOCCreateWeelCommentData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateWeelCommentData setWeelStoryId(String str) {
        put("weel_story_id", str);
        return this;
    }
}
