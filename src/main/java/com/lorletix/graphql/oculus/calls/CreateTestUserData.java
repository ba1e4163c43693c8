/*
 * Builds the input for a GraphQL mutation that creates a test user, storing callsite and
 * client_session_id with put and the mutation id through the shared static helper; each setter
 * returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class CreateTestUserData extends GraphQlMutationCallInput {
    public final CreateTestUserData setCallsite(String str) {
        put("callsite", str);
        return this;
    }

    public final CreateTestUserData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final CreateTestUserData setClientSessionId(String str) {
        put("client_session_id", str);
        return this;
    }
}
