/*
 * Mutation input with no fields of its own beyond the client mutation id and actor id. Both are
 * written through static GraphQlCallInput helpers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCAutofollowModalEnableAutofollowData extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorId_2. The override keeps the base return type, while setActorId_2
     * returns this class, so a chain that calls it keeps the subtype.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XOCAutofollowModalEnableAutofollowData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XOCAutofollowModalEnableAutofollowData setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
