/*
 * Holds one guardian sync entry as a nested GraphQL input. Boundary data is given as lists of
 * DeviceManifestVector3Input points and sensors as a list of
 * DeviceManifestGuardianSavedSensorInput objects, while flags and state strings are plain values.
 * Each setter puts one field and returns this, so a caller builds the point and sensor objects
 * first and then hands the lists over.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

public final class DeviceManifestGuardianSyncEntry extends GraphQlCallInput {
    public final DeviceManifestGuardianSyncEntry setMeetsMinSpec(Boolean bool) {
        put("meets_min_spec", bool);
        return this;
    }

    public final DeviceManifestGuardianSyncEntry setMode(String str) {
        put("mode", str);
        return this;
    }

    /**
     * outer_boundary and play_area take the same point type and are stored under separate keys, so
     * nothing here ties one to the other.
     */
    public final DeviceManifestGuardianSyncEntry setOuterBoundary(List<DeviceManifestVector3Input> list) {
        put("outer_boundary", list);
        return this;
    }

    public final DeviceManifestGuardianSyncEntry setPlayArea(List<DeviceManifestVector3Input> list) {
        put("play_area", list);
        return this;
    }

    public final DeviceManifestGuardianSyncEntry setSensors(List<DeviceManifestGuardianSavedSensorInput> list) {
        put("sensors", list);
        return this;
    }

    public final DeviceManifestGuardianSyncEntry setSensorsMovedNotificationsSuppressed(Boolean bool) {
        put("sensors_moved_notifications_suppressed", bool);
        return this;
    }

    public final DeviceManifestGuardianSyncEntry setSensorsState(String str) {
        put("sensors_state", str);
        return this;
    }
}
