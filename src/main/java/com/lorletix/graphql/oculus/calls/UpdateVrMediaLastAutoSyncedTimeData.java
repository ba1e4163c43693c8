/*
 * Records when media was last auto-synced for a device manifest, using the same device_manifest_id
 * key as SetVrMediaAutoSyncStatusData.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UpdateVrMediaLastAutoSyncedTimeData extends GraphQlMutationCallInput {
    public final UpdateVrMediaLastAutoSyncedTimeData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UpdateVrMediaLastAutoSyncedTimeData setDeviceManifestId(String value) {
        put("device_manifest_id", value);
        return this;
    }

    /**
     * The time is an Integer, so it must fit the 32-bit signed range; this class does not fix its
     * unit.
     */
    public final UpdateVrMediaLastAutoSyncedTimeData setMediaLastSyncedTime(Integer value) {
        put("media_last_synced_time", value);
        return this;
    }
}
