/*
 * Mutation input for deleting the user consent together with the E2ee calories data. Actor id,
 * client mutation id and device serial are each written by a static GraphQlCallInput helper, never
 * by a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCRlHealthDeleteUserConsentAndE2eeCaloriesDataData extends GraphQlMutationCallInput {
    public final XOCRlHealthDeleteUserConsentAndE2eeCaloriesDataData setActorIdValue(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * Routes the inherited setter through setActorIdValue. Because it returns
     * GraphQlMutationCallInput, call the concrete setters before it in a chain.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String value) {
        setActorIdValue(value);
        return this;
    }

    public final XOCRlHealthDeleteUserConsentAndE2eeCaloriesDataData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCRlHealthDeleteUserConsentAndE2eeCaloriesDataData setDeviceSerial(String value) {
        GraphQlCallInput.putDeviceSerial(value, this);
        return this;
    }
}
