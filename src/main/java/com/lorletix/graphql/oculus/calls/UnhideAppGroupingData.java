/*
 * Arguments for a mutation that unhides an app grouping, naming the grouping and a restrictor id.
 * Actor id and client mutation id go through shared helpers, while the other two are put under
 * their own keys.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UnhideAppGroupingData extends GraphQlMutationCallInput {
    /**
     * Overrides the parent setter so that it returns this type, which keeps the chain typed.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final UnhideAppGroupingData setActorId(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    public final UnhideAppGroupingData setAppGroupingRestrictorId(String value) {
        put("app_grouping_restrictor_id", value);
        return this;
    }

    public final UnhideAppGroupingData setApplicationGrouping(String value) {
        put("application_grouping", value);
        return this;
    }

    public final UnhideAppGroupingData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }
}
