/*
 * Mutation input for upserting the move E2ee user consent. It holds a device id under "device_id"
 * and a client mutation id written by the base class's static helper, and both setters chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCUpsertRlHealthOculusMoveE2EeUserConsentData extends GraphQlMutationCallInput {
    public final XOCUpsertRlHealthOculusMoveE2EeUserConsentData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCUpsertRlHealthOculusMoveE2EeUserConsentData setDeviceId(String value) {
        put("device_id", value);
        return this;
    }
}
