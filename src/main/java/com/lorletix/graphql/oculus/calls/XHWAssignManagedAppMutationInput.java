/*
 * Mutation input carrying a list of managed app ids plus client mutation id and actor id. Each
 * setter stores one value and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XHWAssignManagedAppMutationInput extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorId_2. The override must return the base type, while setActorId_2 returns
     * this class, so a chain that calls it can still reach setManagedAppIds.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XHWAssignManagedAppMutationInput setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XHWAssignManagedAppMutationInput setManagedAppIds(List<String> v) {
        put("managed_app_ids", v);
        return this;
    }

    public final XHWAssignManagedAppMutationInput setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
