/*
 * Single-field call input: setId stores the given string under id through put and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCAddLikeMutationInput extends GraphQlCallInput {
    public final XOCOCAddLikeMutationInput setId(String str) {
        put("id", str);
        return this;
    }
}
