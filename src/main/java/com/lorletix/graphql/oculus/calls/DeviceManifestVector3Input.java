/*
 * Holds a 3D point as x, y and z Doubles under one-letter keys. The guardian boundary lists and
 * sensor positions are built from it.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestVector3Input extends GraphQlCallInput {
    public final DeviceManifestVector3Input setX(Double d) {
        put("x", d);
        return this;
    }

    public final DeviceManifestVector3Input setY(Double d) {
        put("y", d);
        return this;
    }

    public final DeviceManifestVector3Input setZ(Double d) {
        put("z", d);
        return this;
    }
}
