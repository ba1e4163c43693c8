/*
 * Mutation input for switching fitness tracking on or off. The Boolean flag is stored under a
 * literal key. The client mutation id and device serial are written through static
 * GraphQlCallInput helpers, and every setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCSetFitnessTrackingEnabledFitnessConfigData extends GraphQlMutationCallInput {
    public final XOCSetFitnessTrackingEnabledFitnessConfigData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCSetFitnessTrackingEnabledFitnessConfigData setDeviceSerial(String value) {
        GraphQlCallInput.putDeviceSerial(value, this);
        return this;
    }

    public final XOCSetFitnessTrackingEnabledFitnessConfigData setFitnessTrackingEnabled(Boolean value) {
        put("fitness_tracking_enabled", value);
        return this;
    }
}
