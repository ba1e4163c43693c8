package com.lorletix.deviceconfigservice.verifiedapps;

import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.GENERIC_JSON_EXCEPTION_MSG;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.OTA_VERSION_CACHE_FILE_NAME;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.OTA_VERSION_CACHE_FILE_PATH;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.SHARED_PREFS_NAME;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.SHOULD_INCLUDE_OTA_VERSION_KEY;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.SUB_DIRECTORY_NAME;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.TAG;
import static com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.computeVersionMapLocked;

import android.content.Context;
import android.util.AtomicFile;

import com.facebook.common.preconditions.Preconditions;
import com.facebook.debug.log.BLog;
import com.lorletix.common.build.BuildConstants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the version map and the OTA cache. Mutating methods synchronize on this object. The
 * volatile strings let readers skip the lock.
 */
public class DeviceConfigVersionInfoManager$VersionMapSynchronizer {
  /**
   * Any failure to read the flag is logged and treated as false.
   */
  public static boolean getGatingParamValueFromSharedPref(Context context) {
    boolean shouldIncludeOtaVersion = false;
    try {
      shouldIncludeOtaVersion =
          context
              .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
              .getBoolean(SHOULD_INCLUDE_OTA_VERSION_KEY, false);
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(context, e);
      BLog.e(TAG, "Failed to read gating param from shared preferences", e);
    }
    return shouldIncludeOtaVersion;
  }

  /**
   * apply() persists asynchronously and reports no result.
   */
  public static void setGatingParamValueInSharedPref(
      Context context, boolean shouldIncludeOtaVersion) {
    context
        .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(SHOULD_INCLUDE_OTA_VERSION_KEY, shouldIncludeOtaVersion)
        .apply();
  }

  // Must be guarded by synchronize(this) unless it's only called from tryInitialize()
  private void initializeLocked(Context context) {
    // mOriginalVersionMapString and mUpdatedVersionMapString are both initialized based
    // on initialization of mVersionMapJson.
    if (mShouldIncludeOtaVersion == null) {
      // Preferences are read only when the flag is unset, so a value set earlier through
      // setShouldIncludeOtaVersion() wins.
      mShouldIncludeOtaVersion = getGatingParamValueFromSharedPref(context);
    }

    // With OTA disabled the cache file is neither read nor modified.
    mOtaVersionMapJson =
        mShouldIncludeOtaVersion
            ? readOtaVersionMapCacheFileFromDiskSync(context)
            : new JSONObject();
    mVersionMapJson = computeVersionMapLocked(context);
    if (mShouldIncludeOtaVersion) {
      // Ensures mVersionMapJson is synchronized with the ota version map
      mergeVersionMapJsonLocked(context);
    }
    // computeVersionMapLocked() returns at least "{}", so mOriginalVersionMapString is non-empty
    // afterwards. That marks initialization as done even when no app is installed.
    mUpdatedVersionMapString = mOriginalVersionMapString = mVersionMapJson.toString();
  }

  public static JSONObject readOtaVersionMapCacheFileFromDiskSync(Context context) {
    try {
      File inputcacheFile = new File(context.getFilesDir(), OTA_VERSION_CACHE_FILE_PATH);
      // A missing or unparsable file both yield an empty cache. Only a read failure is sent to
      // telemetry.
      if (!inputcacheFile.exists()) {
        return new JSONObject();
      }
      byte[] jsonBytes = Files.readAllBytes(inputcacheFile.toPath());
      return new JSONObject(new String(jsonBytes, StandardCharsets.UTF_8));
    } catch (Exception e) {
      DeviceConfigTelemetryLogger.logInternalError(
          context, "Failed to read cached ota version map" + e.getMessage());
      return new JSONObject();
    }
  }

  /**
   * Strips the OTA suffix from every version map entry, for example "1.0:5" -> "1.0". Returns true
   * if any entry changed.
   */
  private boolean removeOtaVersionFromVersionMapJsonLocked(Context context) {
    Iterator<String> appIdKeys = mVersionMapJson.keys();
    StringBuilder errorsBuilder = new StringBuilder();
    boolean shouldWriteUpdate = false;
    while (appIdKeys.hasNext()) {
      String appId = appIdKeys.next();
      String currentVersion = mVersionMapJson.optString(appId);
      // The split limit of 2 splits only at the first ':', so "1.0:5:b" gives "1.0".
      String nativeVersion = currentVersion.split(":", 2)[0];
      try {
        // Only update version map when version map contains OTA version.
        if (currentVersion.contains(":")) {
          mVersionMapJson.put(appId, nativeVersion);
          shouldWriteUpdate = true;
        }
      } catch (JSONException e) {
        errorsBuilder.append(GENERIC_JSON_EXCEPTION_MSG);
        if (BuildConstants.isDebugOS()) {
          errorsBuilder.append("appId: ").append(appId);
        }
        errorsBuilder.append("\n");
      }
    }
    if (errorsBuilder.length() > 0) {
      String errorMsg =
          "Exception while removing version map with OTA version: " + errorsBuilder;
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
      BLog.e(TAG, "Exception while removing version map with OTA version: %s", errorsBuilder);
    }

    return shouldWriteUpdate;
  }

  /**
   * For each cached OTA entry: if its native part matches the current native version, the OTA
   * value goes into the version map. Otherwise the entry is dropped from the cache. Returns
   * whether mVersionMapJson changed; the caller refreshes the string.
   */
  private boolean mergeVersionMapJsonLocked(Context context) {
    // It's safe to iterate on keys while modifying values. Keys must only be removed
    // through the iterator.
    Iterator<String> otaAppVersionEntries = mOtaVersionMapJson.keys();
    StringBuilder errorsBuilder = new StringBuilder();
    boolean shouldWriteUpdate = false;
    boolean shouldUpdateVersionMapFile = false;
    while (otaAppVersionEntries.hasNext()) {
      String appId = otaAppVersionEntries.next();
      String otaVersion = mOtaVersionMapJson.optString(appId);
      // Cached "1.0:5" with current "1.0" makes the entry "1.0:5". With current "1.1" the cache
      // entry is dropped. An appId missing from the version map reads as "", so its entry is
      // dropped too.
      String otaAppVersion = otaVersion.split(":", 2)[0];
      String currentVersion = mVersionMapJson.optString(appId);
      if (currentVersion.contains(":")) {
        DeviceConfigTelemetryLogger.logInternalError(
            context, "mVersionMapJson contains ota version when it's not supposed to: "
                + currentVersion);
      }
      String currentAppVersion = currentVersion.split(":", 2)[0];
      try {
        if (otaAppVersion.equals(currentAppVersion)) {
          // Only update version map when the ota entry differs from the current version
          if (!currentVersion.equals(otaVersion)) {
            mVersionMapJson.put(appId, otaVersion);
            shouldWriteUpdate = true;
          }
        } else {
          // Remove ota version whose native version no longer matches the current one
          otaAppVersionEntries.remove();
          shouldUpdateVersionMapFile = true;
          // If version map contains ota version but ota version map doesn't, revert to native
          // version.
          if (currentVersion.contains(":")) {
            mVersionMapJson.put(appId, currentAppVersion);
            shouldWriteUpdate = true;
          }
        }
      } catch (JSONException e) {
        errorsBuilder.append(GENERIC_JSON_EXCEPTION_MSG);
        if (BuildConstants.isDebugOS()) {
          errorsBuilder.append("appId: ").append(appId);
        }
        errorsBuilder.append("\n");
      }
    }

    if (errorsBuilder.length() > 0) {
      String errorMsg = "Exception while updating version map with OTA version: " + errorsBuilder;
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
      BLog.e(TAG, "Exception while updating version map with OTA version: %s", errorsBuilder);
    }

    // The file is rewritten only when cache entries were dropped; copying values into
    // mVersionMapJson does not change the cache.
    if (shouldUpdateVersionMapFile) {
      writeOtaVersionMapCacheFileToDiskAsync(context);
    }

    return shouldWriteUpdate;
  }

  /**
   * The cache is serialized when the task runs, not when it is queued, so each write stores the
   * latest cache state. Writes run one at a time in submission order.
   */
  private void writeOtaVersionMapCacheFileToDiskAsync(Context context) {
    getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        File otaVersionCacheDirectory = new File(context.getFilesDir(), SUB_DIRECTORY_NAME);
        if (!otaVersionCacheDirectory.exists()) {
          // mkdir() creates only the last path component.
          boolean directoryCreated = otaVersionCacheDirectory.mkdir();
          if (!directoryCreated) {
            String msg = "Failed to create directory for ota version map cache file";
            DeviceConfigTelemetryLogger.logInternalError(context, msg);
            BLog.e(TAG, msg);
            return;
          }
        }
        File otaVersionCacheFile =
            new File(otaVersionCacheDirectory, OTA_VERSION_CACHE_FILE_NAME);
        // finishWrite() replaces the file in one step; failWrite() discards the partial write and
        // keeps the previous file.
        AtomicFile atomicFile = new AtomicFile(otaVersionCacheFile);
        FileOutputStream fos = null;
        try {
          String otaVersionJsonString = getSerializedOtaVersionMap();
          fos = atomicFile.startWrite();
          // A null stream throws into the catch below, so the failure is logged.
          Preconditions.checkNotNull(fos);
          fos.write(otaVersionJsonString.getBytes(StandardCharsets.UTF_8));
          atomicFile.finishWrite(fos);
        } catch (Exception e) {
          if (fos != null) {
            atomicFile.failWrite(fos);
          }
          String msg = "Failed to write ota version map asynchronously";
          DeviceConfigTelemetryLogger.logInternalError(context, msg);
          BLog.e(TAG, msg, e);
        }
      }
    });
  }

  // Mapping from appId to package versions in the format [appId], [version]
  public JSONObject mVersionMapJson = new JSONObject();
  // Mapping of appId to couple of native and ota versions in the format [appId],
  // [nativeVersion]:[otaVersion]. The appId's in this map also exist in
  // mVersionMapJson. It acts on two things:
  // 1. It is used as a backing cache file for durable storage.
  // 2. It is used as an in-memory cache to check if the ota version map has been changed.
  // synchronized(this) to access this member
  public JSONObject mOtaVersionMapJson = new JSONObject();
  // Value of mVersionMapJson right after initialization.
  // Volatile so we can do an unsynchronized read to test if we've
  // been initialized.
  public volatile String mOriginalVersionMapString = "";
  // Value of mVersionMapJson after the most recent synchronized{} block,
  // based on subsequent calls that changed each appId.
  // Volatile so we can do an unsynchronized read to test the latest update.
  public volatile String mUpdatedVersionMapString = "";
  // A local flag that is initialized from the Shared Preferences only once.
  // setShouldIncludeOtaVersion() updates it afterwards.
  public volatile Boolean mShouldIncludeOtaVersion = null;

  DeviceConfigVersionInfoManager$VersionMapSynchronizer() {}

  // Also read from the cache writer thread, hence synchronized.
  final synchronized String getSerializedOtaVersionMap() {
    return mOtaVersionMapJson.toString();
  }

  final synchronized Boolean getShouldIncludeOtaVersion() {
    return mShouldIncludeOtaVersion;
  }

  public volatile ExecutorService mExecutor;

  // Lazily creates the single-thread executor used for cache file writes.
  private synchronized ExecutorService getExecutor() {
    if (mExecutor == null) {
      mExecutor = StaticUtilWrapper.getNewExecutorService(() -> new ThreadPoolExecutor(
          /* corePoolSize */ 0,
          /* maximumPoolSize */ 1,
          /* keepAliveTime */ 60,
          /* unit */ TimeUnit.SECONDS,
          /* workQueue */ new LinkedBlockingQueue<Runnable>(),
          /* threadFactory */ new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
              return new Thread(r, "DeviceConfigService-OtaVersionCache");
            }
          }));
    }
    return mExecutor;
  }

  // Be sure to line up each of these "setter" methods with the appropriate lock.
  final synchronized boolean setShouldIncludeOtaVersion(
      Context context, boolean shouldIncludeOtaVersion) {
    boolean updated = false;
    if (mShouldIncludeOtaVersion == null) {
      mShouldIncludeOtaVersion = shouldIncludeOtaVersion;
      setGatingParamValueInSharedPref(context, mShouldIncludeOtaVersion);
    } else if(mShouldIncludeOtaVersion != shouldIncludeOtaVersion){
      mShouldIncludeOtaVersion = shouldIncludeOtaVersion;
      setGatingParamValueInSharedPref(context, mShouldIncludeOtaVersion);

      if (shouldIncludeOtaVersion) {
        // The cache is reloaded from disk because disabling replaced it with an empty object in
        // memory.
        mOtaVersionMapJson = readOtaVersionMapCacheFileFromDiskSync(context);
        updated = mergeVersionMapJsonLocked(context);
      } else {
        // Only the in-memory cache is cleared; the file stays, so re-enabling restores the entries
        // that still match.
        mOtaVersionMapJson = new JSONObject();
        updated = removeOtaVersionFromVersionMapJsonLocked(context);
      }
      if (updated) {
        mUpdatedVersionMapString = mVersionMapJson.toString();
      }
    }
    return updated;
  }

  public String getVersionMapString(Context context) {
    tryInitialize(context);
    return mUpdatedVersionMapString;
  }

  /**
   * Double-checked locking: the volatile read avoids taking the lock once initialization is done.
   */
  public void tryInitialize(Context context) {
    if (mOriginalVersionMapString.isEmpty()) {
      synchronized (this) {
        if (mOriginalVersionMapString.isEmpty()) {
          initializeLocked(context);
        }
      }
    }
  }

  /**
   * Every appId of the package is set to the plain native version. OTA cache entries are dropped
   * only if the native version changed. Returns the previous value of the first appId.
   */
  public synchronized String updateAppNativeVersion(
      Context context, Set<String> appIds, String appVersion, String packageName) {
    // appIds must be non-empty, because next() throws on an empty set. The previous value "1.0:5"
    // gives an old native version of "1.0".
    String oldMapVersion = mVersionMapJson.optString(appIds.iterator().next());
    String oldNativeVersion = oldMapVersion.split(":", 2)[0];
    StringBuilder errorsBuilder = new StringBuilder();
    boolean shouldWriteUpdate = false;
    for (String appId : appIds) {
      try {
        mVersionMapJson.put(appId, appVersion);
        // Drop the cached ota version when the native version changed
        if (!appVersion.equals(oldNativeVersion)) {
          Object removedCacheValue = mOtaVersionMapJson.remove(appId);
          // Update json file only when we have value in the ota cache version map.
          if (removedCacheValue != null) {
            shouldWriteUpdate = true;
          }
        }
      } catch (JSONException e) {
        errorsBuilder.append(GENERIC_JSON_EXCEPTION_MSG);
        if (BuildConstants.isDebugOS()) {
          errorsBuilder.append(packageName).append(":").append(appId);
        }
        errorsBuilder.append("\n");
      }
    }
    if (errorsBuilder.length() > 0) {
      String errorMsg = "Exception while updating native version: " + errorsBuilder;
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
      BLog.e(TAG, "Exception while updating native version: %s", errorsBuilder);
    }
    mUpdatedVersionMapString = mVersionMapJson.toString();
    // The file is rewritten only if the cache actually held an entry for one of the appIds.
    if (shouldWriteUpdate) {
      writeOtaVersionMapCacheFileToDiskAsync(context);
    }

    return oldMapVersion;
  }

  /**
   * Compares against the cache, not the version map. An unchanged value returns false without
   * refreshing the string or writing the file.
   */
  public synchronized boolean updateAppOtaVersion(
      Context context, Set<String> appIds, String appOtaVersion, String packageName) {
    StringBuilder errorsBuilder = new StringBuilder();
    boolean shouldWriteUpdate = false;
    for (String appId : appIds) {
      try {
        String cachedValue = mOtaVersionMapJson.optString(appId);
        if (!cachedValue.equals(appOtaVersion)) {
          mVersionMapJson.put(appId, appOtaVersion);
          mOtaVersionMapJson.put(appId, appOtaVersion);
          shouldWriteUpdate = true;
        }
      } catch (JSONException e) {
        errorsBuilder.append(GENERIC_JSON_EXCEPTION_MSG);
        if (BuildConstants.isDebugOS()) {
          errorsBuilder.append(packageName).append(":").append(appId);
        }
        errorsBuilder.append("\n");
      }
    }
    if (errorsBuilder.length() > 0) {
      String errorMsg = "Exception while updating OTA version: " + errorsBuilder;
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
      BLog.e(TAG, "Exception while updating OTA version: %s", errorsBuilder);
    }
    if (!shouldWriteUpdate) {
      return false;
    }

    // The writer reads the cache through a synchronized getter, so it cannot run before this
    // method releases the lock.
    writeOtaVersionMapCacheFileToDiskAsync(context);
    mUpdatedVersionMapString = mVersionMapJson.toString();
    return true;
  }

  // Be sure to line up each of these "setter" methods with the appropriate lock.
  public synchronized void removeAppNativeVersion(Context context, Set<String> appIds) {
    boolean shouldWriteUpdate = false;
    for (String appId : appIds) {
      mVersionMapJson.remove(appId);
      Object removedCacheValue = mOtaVersionMapJson.remove(appId);
      // Update json file only when we have value in the ota cache version map.
      if (removedCacheValue != null) {
        shouldWriteUpdate = true;
      }
    }
    mUpdatedVersionMapString = mVersionMapJson.toString();
    if (shouldWriteUpdate) {
      writeOtaVersionMapCacheFileToDiskAsync(context);
    }
  }

  // Be sure to line up each of these "setter" methods with the appropriate lock.
  public synchronized void reset_FOR_TESTS() {
    mShouldIncludeOtaVersion = null;
    mVersionMapJson = new JSONObject();
    mOtaVersionMapJson = new JSONObject();
    mOriginalVersionMapString = "";
    mUpdatedVersionMapString = "";
  }
}
