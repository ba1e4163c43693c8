/*
 * Mutation input naming a sender device uuid, stored as a plain string, plus the mutation id. Both
 * setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCFitnessSharedDataDeleteData extends GraphQlMutationCallInput {
    public final XOCFitnessSharedDataDeleteData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFitnessSharedDataDeleteData setSenderDeviceUuid(String str) {
        put("sender_device_uuid", str);
        return this;
    }
}
