/*
 * Gathers an age check mutation's parameters: app id, birthdate, check name and client mutation
 * id, set through chainable setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class AgeValidationAgeCheckData extends GraphQlMutationCallInput {
    public final AgeValidationAgeCheckData setAppId(String valKey) {
        // The app id key is written by the shared GraphQlCallInput helper, not by a literal in
        // this class.
        GraphQlCallInput.putAppId(valKey, this);
        return this;
    }

    public final AgeValidationAgeCheckData setBirthdate(OCAgeValidationBirthDate valKey) {
        // The birthdate is a nested input object, stored as one value under "birthdate".
        put("birthdate", valKey);
        return this;
    }

    public final AgeValidationAgeCheckData setCheck(String valKey) {
        put("check", valKey);
        return this;
    }

    public final AgeValidationAgeCheckData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }
}
