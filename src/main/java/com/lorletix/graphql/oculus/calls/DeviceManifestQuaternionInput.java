/*
 * Holds a rotation as a quaternion whose components w, x, y and z are each a boxed Double put
 * under a one-letter key. It is the type taken by
 * DeviceManifestGuardianSavedSensorInput.setRotation. Nothing here normalizes the four values.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestQuaternionInput extends GraphQlCallInput {
    public final DeviceManifestQuaternionInput setW(Double d) {
        put("w", d);
        return this;
    }

    public final DeviceManifestQuaternionInput setX(Double d) {
        put("x", d);
        return this;
    }

    public final DeviceManifestQuaternionInput setY(Double d) {
        put("y", d);
        return this;
    }

    public final DeviceManifestQuaternionInput setZ(Double d) {
        put("z", d);
        return this;
    }
}
