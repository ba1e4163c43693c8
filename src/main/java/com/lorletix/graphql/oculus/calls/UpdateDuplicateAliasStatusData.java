/*
 * Mutation input with a single flag, has_ack_cleanup_notice, plus the client mutation id; both
 * setters return this so they can be chained.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UpdateDuplicateAliasStatusData extends GraphQlMutationCallInput {
    public final UpdateDuplicateAliasStatusData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UpdateDuplicateAliasStatusData setHasAckCleanupNotice(Boolean value) {
        put("has_ack_cleanup_notice", value);
        return this;
    }
}
