/*
 * Describes one saved sensor, its serial plus a position and rotation, as a nested GraphQL input.
 * It extends GraphQlCallInput rather than the mutation base, so it has no mutation id. It is the
 * element type of the list taken by DeviceManifestGuardianSyncEntry.setSensors.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestGuardianSavedSensorInput extends GraphQlCallInput {
    public final DeviceManifestGuardianSavedSensorInput setPosition(DeviceManifestVector3Input deviceManifestVector3Input) {
        put("position", deviceManifestVector3Input);
        return this;
    }

    public final DeviceManifestGuardianSavedSensorInput setRotation(DeviceManifestQuaternionInput deviceManifestQuaternionInput) {
        put("rotation", deviceManifestQuaternionInput);
        return this;
    }

    public final DeviceManifestGuardianSavedSensorInput setSerial(String str) {
        put("serial", str);
        return this;
    }
}
