/*
 * Builds mutation input that pairs a new body string with the id of an existing comment. The
 * setters store the strings under fixed keys and return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCEditWeelCommentData extends GraphQlMutationCallInput {
    public final XOCEditWeelCommentData setBody(String str) {
        put("body", str);
        return this;
    }

    public final XOCEditWeelCommentData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCEditWeelCommentData setWeelCommentId(String str) {
        put("weel_comment_id", str);
        return this;
    }
}
