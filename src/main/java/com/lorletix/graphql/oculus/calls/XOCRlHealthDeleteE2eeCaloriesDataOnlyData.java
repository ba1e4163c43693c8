/*
 * Mutation input for deleting only the E2ee calories data. Actor id, client mutation id and device
 * serial each go through a static GraphQlCallInput helper rather than a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCRlHealthDeleteE2eeCaloriesDataOnlyData extends GraphQlMutationCallInput {
    public final XOCRlHealthDeleteE2eeCaloriesDataOnlyData setActorIdValue(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * Delegates to setActorIdValue, so both setters store the same actor id. Its base return type
     * limits what can be chained after it.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String value) {
        setActorIdValue(value);
        return this;
    }

    public final XOCRlHealthDeleteE2eeCaloriesDataOnlyData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCRlHealthDeleteE2eeCaloriesDataOnlyData setDeviceSerial(String value) {
        GraphQlCallInput.putDeviceSerial(value, this);
        return this;
    }
}
