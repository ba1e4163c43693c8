/*
 * Carries the single id input of a remove-like mutation, stored under "id" by a chainable setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCOCRemoveLikeMutationInput extends GraphQlCallInput {
    public final XOCOCRemoveLikeMutationInput setId(String value) {
        put("id", value);
        return this;
    }
}
