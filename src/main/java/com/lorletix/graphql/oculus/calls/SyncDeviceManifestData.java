/*
 * Builds the arguments of a device manifest sync mutation: device identity, GPU hash, hardware,
 * guardian, install locations and the app library. List and object arguments take entry inputs
 * that are built separately and passed in whole. Identity fields such as device serial and client
 * mutation id go through shared static helpers, and the rest are put under literal keys. Setters
 * return this and can be called in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class SyncDeviceManifestData extends GraphQlMutationCallInput {
    public final SyncDeviceManifestData setAppLibrary(List<DeviceManifestLibrarySyncEntry> value) {
        put("app_library", value);
        return this;
    }

    public final SyncDeviceManifestData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final SyncDeviceManifestData setDeviceId(String value) {
        put("device_id", value);
        return this;
    }

    public final SyncDeviceManifestData setDeviceName(String value) {
        put("device_name", value);
        return this;
    }

    public final SyncDeviceManifestData setDeviceSerial(String value) {
        // Device serial goes through the shared putDeviceSerial helper, as in
        // UserInstalledAppTimeSpentArgs, rather than through a key written here.
        GraphQlCallInput.putDeviceSerial(value, this);
        return this;
    }

    public final SyncDeviceManifestData setGpuHash(String value) {
        put("gpu_hash", value);
        return this;
    }

    public final SyncDeviceManifestData setGuardian(DeviceManifestGuardianSyncEntry value) {
        put("guardian", value);
        return this;
    }

    public final SyncDeviceManifestData setHardware(List<DeviceManifestHardwareSyncEntry> value) {
        put("hardware", value);
        return this;
    }

    public final SyncDeviceManifestData setInstallLocations(List<DeviceManifestInstallLocationSyncEntry> value) {
        put("install_locations", value);
        return this;
    }

    /**
     * The flag is a boxed Boolean rather than boolean, so a caller can pass null.
     */
    public final SyncDeviceManifestData setIsFullLibrarySync(Boolean value) {
        put("is_full_library_sync", value);
        return this;
    }

    public final SyncDeviceManifestData setIsPrimaryUser(Boolean value) {
        put("is_primary_user", value);
        return this;
    }

    /**
     * meets_min_spec is typed as a String, not as a Boolean like the flags beside it.
     */
    public final SyncDeviceManifestData setMeetsMinSpec(String value) {
        put("meets_min_spec", value);
        return this;
    }

    public final SyncDeviceManifestData setUserAgent(String value) {
        put("user_agent", value);
        return this;
    }
}
