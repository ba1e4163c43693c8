/*
 * Mutation input holding a birthdate object, a check string and a client mutation id. Unlike
 * several of the mutation inputs here, it defines no actor id setter of its own.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCAgeVerificationAgeCheckData extends GraphQlMutationCallInput {
    public final XOCAgeVerificationAgeCheckData setBirthdate(OCAgeVerificationBirthDate v) {
        put("birthdate", v);
        return this;
    }

    public final XOCAgeVerificationAgeCheckData setCheck(String v) {
        put("check", v);
        return this;
    }

    public final XOCAgeVerificationAgeCheckData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }
}
