/*
 * Holds a sender device uuid and a mutation id under the same keys as the shared-data variant.
 * Both setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCFitnessSyncedDataDeleteData extends GraphQlMutationCallInput {
    public final XOCFitnessSyncedDataDeleteData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCFitnessSyncedDataDeleteData setSenderDeviceUuid(String str) {
        put("sender_device_uuid", str);
        return this;
    }
}
