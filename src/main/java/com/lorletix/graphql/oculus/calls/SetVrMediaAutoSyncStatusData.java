/*
 * Collects the arguments of a media auto-sync mutation for one device manifest. Each setter
 * records one argument and returns the same builder, so the setters can be chained in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetVrMediaAutoSyncStatusData extends GraphQlMutationCallInput {
    public final SetVrMediaAutoSyncStatusData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final SetVrMediaAutoSyncStatusData setDeviceManifestId(String value) {
        put("device_manifest_id", value);
        return this;
    }

    public final SetVrMediaAutoSyncStatusData setEnabled(Boolean value) {
        put("enabled", value);
        return this;
    }

    public final SetVrMediaAutoSyncStatusData setMediaAutoSyncEnableTime(Integer value) {
        // The time is an Integer, so it must fit the 32-bit signed range, and the caller can also
        // pass null.
        put("media_auto_sync_enable_time", value);
        return this;
    }
}
