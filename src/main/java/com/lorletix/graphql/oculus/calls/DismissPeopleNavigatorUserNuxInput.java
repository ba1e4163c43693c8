/*
 * Builds the input for a GraphQL mutation that dismisses a nux upsell, with the upsell given as a
 * string and the mutation id set through the shared helper; both setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class DismissPeopleNavigatorUserNuxInput extends GraphQlMutationCallInput {
    public final DismissPeopleNavigatorUserNuxInput setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final DismissPeopleNavigatorUserNuxInput setUpsell(String str) {
        put("upsell", str);
        return this;
    }
}
