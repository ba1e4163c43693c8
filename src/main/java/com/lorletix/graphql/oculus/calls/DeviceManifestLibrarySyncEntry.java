/*
 * Carries one installed application's state for a device manifest sync as a nested GraphQL input.
 * Unlike the other sync entries, its keys are camelCase, such as appID and versionCode, and the
 * key strings are sent as written. Several quantities come in pairs, an Integer setter and a Str
 * setter under separate keys: progress and progressStr, progressMax and progressMaxStr,
 * totalActualSize and totalActualSizeStr. Nothing here keeps a pair consistent. Each setter
 * returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class DeviceManifestLibrarySyncEntry extends GraphQlCallInput {
    public final DeviceManifestLibrarySyncEntry setAppID(String str) {
        put("appID", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setAppStatus(String str) {
        put("appStatus", str);
        return this;
    }

    /**
     * firstInstallTime, lastUsedTime and playTime are 32-bit Integers with a maximum of
     * 2,147,483,647. A current millisecond timestamp is larger than that, so the caller's unit has
     * to fit.
     */
    public final DeviceManifestLibrarySyncEntry setFirstInstallTime(Integer num) {
        put("firstInstallTime", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setInstalledApkCertSignature(String str) {
        put("installedApkCertSignature", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setIsCoreApp(Boolean bool) {
        put("isCoreApp", bool);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setIsNotUpdatable(Boolean bool) {
        put("isNotUpdatable", bool);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setIsSystemApp(Boolean bool) {
        put("isSystemApp", bool);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setIsTrialAchievementUnlocked(Boolean bool) {
        put("isTrialAchievementUnlocked", bool);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setLastError(String str) {
        put("lastError", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setLastUsedTime(Integer num) {
        put("lastUsedTime", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setPlayTime(Integer num) {
        put("playTime", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setPreDownloadedPatchAlgorithm(String str) {
        put("preDownloadedPatchAlgorithm", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setPreDownloadedVersionCode(Integer num) {
        put("preDownloadedVersionCode", num);
        return this;
    }

    /**
     * progress and progressMax share the Integer cap of 2,147,483,647. The Str variants under
     * their own keys take text, which has no such cap.
     */
    public final DeviceManifestLibrarySyncEntry setProgress(Integer num) {
        put("progress", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setProgressMax(Integer num) {
        put("progressMax", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setProgressMaxStr(String str) {
        put("progressMaxStr", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setProgressStr(String str) {
        put("progressStr", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setShaderChecksum(String str) {
        put("shaderChecksum", str);
        return this;
    }

    /**
     * totalActualSize has the same Integer cap. totalActualSizeStr and totalCacheSizeStr are text,
     * and the cache size has no Integer form in this class.
     */
    public final DeviceManifestLibrarySyncEntry setTotalActualSize(Integer num) {
        put("totalActualSize", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setTotalActualSizeStr(String str) {
        put("totalActualSizeStr", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setTotalCacheSizeStr(String str) {
        put("totalCacheSizeStr", str);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setVersionCode(Integer num) {
        put("versionCode", num);
        return this;
    }

    public final DeviceManifestLibrarySyncEntry setVersionName(String str) {
        put("versionName", str);
        return this;
    }
}
