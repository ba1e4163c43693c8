/*
 * Builds the input for a mutation that sets a user's text status. Each setter passes one value to
 * the inherited put or to the shared client-mutation-id helper, then returns this so calls can be
 * chained.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetTextStatusUserData extends GraphQlMutationCallInput {
    public final SetTextStatusUserData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final SetTextStatusUserData setText(String value) {
        put("text", value);
        return this;
    }

    public final SetTextStatusUserData setUserId(String value) {
        put("user_id", value);
        return this;
    }
}
