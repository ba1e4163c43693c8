/*
 * Mutation input for syncing entitlements. It holds a parent id under "parent_id" and a client
 * mutation id set through the base helper, both by chainable setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCSyncEntitlementsData extends GraphQlMutationCallInput {
    public final XOCSyncEntitlementsData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCSyncEntitlementsData setParentId(String value) {
        put("parent_id", value);
        return this;
    }
}
