/*
 * Mutation input with a cast_anywhere Boolean and a client mutation id. The flag goes through put
 * and the id through the GraphQlCallInput helper, and both setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCOCCreateCastAnywhereLinkMutationCallData extends GraphQlMutationCallInput {
    public final XOCOCCreateCastAnywhereLinkMutationCallData setCastAnywhere(Boolean bool) {
        put("cast_anywhere", bool);
        return this;
    }

    public final XOCOCCreateCastAnywhereLinkMutationCallData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }
}
