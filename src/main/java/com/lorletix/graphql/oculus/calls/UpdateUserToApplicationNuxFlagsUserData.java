/*
 * Builds a mutation that sets two Nux flags for a user and application pair. App id and client
 * mutation id use shared helpers, while user id and the flags are put under literal keys.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UpdateUserToApplicationNuxFlagsUserData extends GraphQlMutationCallInput {
    public final UpdateUserToApplicationNuxFlagsUserData setAppId(String value) {
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final UpdateUserToApplicationNuxFlagsUserData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    /**
     * The doubled Set in the method name comes from the argument set_show_demarcation_nux, whose
     * own name begins with set.
     */
    public final UpdateUserToApplicationNuxFlagsUserData setSetShowDemarcationNux(Boolean value) {
        put("set_show_demarcation_nux", value);
        return this;
    }

    public final UpdateUserToApplicationNuxFlagsUserData setSetShowReportingDisabledNux(Boolean value) {
        put("set_show_reporting_disabled_nux", value);
        return this;
    }

    public final UpdateUserToApplicationNuxFlagsUserData setUserId(String value) {
        put("user_id", value);
        return this;
    }
}
