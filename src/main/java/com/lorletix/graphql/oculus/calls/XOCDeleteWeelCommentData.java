/*
 * Carries one comment id and the mutation id, each stored by a setter that returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCDeleteWeelCommentData extends GraphQlMutationCallInput {
    public final XOCDeleteWeelCommentData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCDeleteWeelCommentData setWeelCommentId(String str) {
        put("weel_comment_id", str);
        return this;
    }
}
