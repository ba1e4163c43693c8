/*
 * Describes one install location for a device manifest sync as a nested GraphQL input, with each
 * setter putting one field and returning this. free_space and total_space are taken as strings,
 * not numbers, so a size is not limited by the Integer range.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestInstallLocationSyncEntry extends GraphQlCallInput {
    public final DeviceManifestInstallLocationSyncEntry setFreeSpace(String str) {
        put("free_space", str);
        return this;
    }

    public final DeviceManifestInstallLocationSyncEntry setId(String str) {
        put("id", str);
        return this;
    }

    public final DeviceManifestInstallLocationSyncEntry setIsDefault(Boolean bool) {
        put("is_default", bool);
        return this;
    }

    public final DeviceManifestInstallLocationSyncEntry setPath(String str) {
        put("path", str);
        return this;
    }

    public final DeviceManifestInstallLocationSyncEntry setTotalSpace(String str) {
        put("total_space", str);
        return this;
    }
}
