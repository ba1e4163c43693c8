package com.lorletix.deviceconfigservice.verifiedapps;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.debug.log.BLog;
import com.facebook.secure.context.SecureContextHelper;
import com.facebook.secure.receiver.DynamicBroadcastReceiverBase;
import com.meta.common.appcontext.AppContext;
import com.lorletix.common.build.BuildConstants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Tracks the versions of verified apps known by the device config service.
public class DeviceConfigVersionInfoManager {
  /**
   * The OTA cache file lives at getFilesDir()/deviceconfig/package_version.json; the writer
   * creates only the deviceconfig directory itself.
   */
  public static final String SUB_DIRECTORY_NAME = "deviceconfig";
  public static final String OTA_VERSION_CACHE_FILE_NAME = "package_version.json";
  public static final String OTA_VERSION_CACHE_FILE_PATH =
      SUB_DIRECTORY_NAME + File.separator + OTA_VERSION_CACHE_FILE_NAME;
  public static final String SHARED_PREFS_NAME = "DeviceConfigPrefs";
  /**
   * This key in DeviceConfigPrefs stores the OTA gating flag, so the flag survives a process
   * restart.
   */
  public static final String SHOULD_INCLUDE_OTA_VERSION_KEY = "should_include_ota_version";

  // Error Messages
  // Log message when at least 1 missing package is encountered in verified apps
  public static final String GENERIC_MISSING_PACKAGES_WARNING =
      "Missing package(s) when building version map.";
  // Log message for missing package when we are computing the version for an existing package
  public static final String GENERIC_MISSING_PACKAGES_ERROR =
      "Missing package when updating version map.";
  // Log message when at least 1 exception is thrown during update or build
  public static final String GENERIC_JSON_EXCEPTION_MSG =
      "Could not get or update version for package(s).";
  public static final String GENERIC_UNVERIFIED_PACKAGE_ERROR =
      "Package is not in verified apps list. ";

  // Log Tag
  public static final String TAG = DeviceConfigVersionInfoManager.class.getSimpleName();

  // Relationship about which packages own each app. Some apps are owned by multiple packages.
  public final Map<String, Set<String>> packageNameToAppIds = new ConcurrentHashMap<>();

  /**
   * Only this lock guards mVersionMapChangeListeners; the version map state uses the
   * synchronizer's own monitor.
   */
  public final Object mListenersLocker = new Object();
  // All accesses to this member must be guarded by mListenersLocker.
  public final Set<VersionMapChangeListener> mVersionMapChangeListeners = new HashSet<>();

  // For the code to be thread-safe, implementations of mVersionMapSynchronizer
  // must use the same object as a mutex to guard both setShouldIncludeOtaVersion()
  // and reset_FOR_TESTS().
  public final DeviceConfigVersionInfoManager$VersionMapSynchronizer mVersionMapSynchronizer =
      new DeviceConfigVersionInfoManager$VersionMapSynchronizer();

  /**
   * The instance is built on the first call, and building it also registers the app updates
   * receiver.
   */
  public static DeviceConfigVersionInfoManager getInstance() {
    return Holder.INSTANCE;
  }

  // Holder class for lazy loading singleton
  public static class Holder {
    /**
     * The JVM builds this on the first getInstance() call, and class initialization makes that
     * creation thread-safe.
     */
    public static DeviceConfigVersionInfoManager INSTANCE = new DeviceConfigVersionInfoManager();
  }

  /**
   * The map is filled before the receiver is registered; updateVersionMap() ignores any package
   * that is not in it.
   */
  DeviceConfigVersionInfoManager() {
    initializePackageToAppIdsMap();
    registerAppUpdatesReceiver();
  }

  // Populate packageNameToAppIds with all verified apps and the packages
  // that are responsible for them. Assumes packageNameToAppIds is empty.
  public void initializePackageToAppIdsMap() {
    for (DeviceConfigVerifiedApps verifiedApp : DeviceConfigVerifiedApps.values()) {
      // getOrDefault plus put lets a package listed by several verified apps collect all of their
      // appIds in one set.
      Set<String> appIdSet =
          packageNameToAppIds.getOrDefault(verifiedApp.getPackageName(), new HashSet<String>());
      appIdSet.add(verifiedApp.getAppId());
      packageNameToAppIds.put(verifiedApp.getPackageName(), appIdSet);
    }
  }

  /**
   * Builds appId -> versionName for the installed verified packages. Packages that are not
   * installed are skipped. All failures go into a single telemetry event. With no PackageManager
   * it returns an empty object.
   */
  public static JSONObject computeVersionMapLocked(Context context) {
    // Update versionList: pull latest application versions from the current build
    JSONObject appVersionJson = new JSONObject();
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null) {
      BLog.e(TAG, "No package manager found.");
      return appVersionJson;
    }

    Set<String> missingPackages = new HashSet<>();
    Set<Pair<String, String>> failedApps = new HashSet<>();
    for (DeviceConfigVerifiedApps verifiedApp : DeviceConfigVerifiedApps.values()) {
      String packageName = verifiedApp.getPackageName();
      try {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        String appId = verifiedApp.getAppId();
        String version = packageInfo.versionName;
        // optString gives "" for an absent key, so for a shared appId the first installed package
        // in enum order wins.
        String checkingVersion = appVersionJson.optString(appId);
        // We have multiple "verified apps" packages that share the same app id. We need to make
        // sure we are grabbing the versionName of an existing package.
        if (TextUtils.isEmpty(checkingVersion)) {
          appVersionJson.put(appId, version);
        }
      } catch (PackageManager.NameNotFoundException e) {
        missingPackages.add(packageName);
      } catch (JSONException e) {
        failedApps.add(Pair.create(packageName, e.getMessage()));
      }
    }

    StringBuilder errorsBuilder = new StringBuilder();
    if (!missingPackages.isEmpty()) {
      // Logcat gets the package names only on debug OS builds; the telemetry message below always
      // includes them.
      if (BuildConstants.isDebugOS()) {
        BLog.w(TAG, "%s %s", GENERIC_MISSING_PACKAGES_WARNING,
            Arrays.toString(missingPackages.toArray()));
      } else {
        BLog.w(TAG, GENERIC_MISSING_PACKAGES_WARNING);
      }
      errorsBuilder.append(GENERIC_MISSING_PACKAGES_WARNING);
      errorsBuilder.append(Arrays.toString(missingPackages.toArray()));
    }
    if (!failedApps.isEmpty()) {
      if (BuildConstants.isDebugOS()) {
        BLog.e(TAG, "%s %s", GENERIC_JSON_EXCEPTION_MSG,
            Arrays.toString(failedApps.toArray()));
      } else {
        BLog.e(TAG, GENERIC_JSON_EXCEPTION_MSG);
      }
      errorsBuilder.append(GENERIC_JSON_EXCEPTION_MSG);
      errorsBuilder.append(Arrays.toString(failedApps.toArray()));
    }
    // Telemetry is logged at most once per computation, and only if something failed.
    if (errorsBuilder.length() > 0) {
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorsBuilder.toString());
    }
    return appVersionJson;
  }

  public void registerVersionMapChangeListener(VersionMapChangeListener listener) {
    synchronized (mListenersLocker) {
      mVersionMapChangeListeners.add(listener);
    }
  }

  /**
   * Listeners are copied under the lock and called outside it. A callback can then register a
   * listener without deadlock or a ConcurrentModificationException.
   */
  private void notifyChanges() {
    Set<VersionMapChangeListener> listenersCopy;
    synchronized (mListenersLocker) {
      listenersCopy = new HashSet<>(mVersionMapChangeListeners);
    }
    for (VersionMapChangeListener listener : listenersCopy) {
      listener.onVersionMapChanged();
    }
  }

  // Registers a BroadcastReceiver to handle app updates events.
  public static void registerAppUpdatesReceiver() {
    Context context = AppContext.requireApplication();
    SecureContextHelper.get();
    DeviceConfigServiceAppUpdatesReceiver receiver =
        new DeviceConfigServiceAppUpdatesReceiver();
    for (IntentFilter filter : receiver.intentFilterList) {
      DynamicBroadcastReceiverBase.ExportOptions exportOptions =
          receiver.shouldRegistrationExport();
      // With DEFAULT, or on devices or targets below Android 14, the receiver is registered
      // without an export flag.
      if (exportOptions != DynamicBroadcastReceiverBase.ExportOptions.DEFAULT) {
        boolean url_export =
            (exportOptions == DynamicBroadcastReceiverBase.ExportOptions.EXPORTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          // Android 14+ needs an explicit export flag for dynamically registered receivers.
          int android_flag =
              url_export ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED;
          context.registerReceiver(receiver, filter, android_flag);
          continue;
        }
      }
      context.registerReceiver(receiver, filter);
    }
  }

  /**
   * Applies one package event to the version map. Packages outside the verified apps are ignored
   * silently.
   */
  public void updateVersionMap(
      Context context, String packageName, DeviceConfigVersionInfoManager$PackageOperation packageOp) {
    Set<String> packageAppIds = packageNameToAppIds.get(packageName);
    if (packageAppIds == null || packageAppIds.isEmpty()) {
      return;
    }
    String errorMsg = "";
    // The map must be initialized before a change is applied; otherwise a later first
    // initialization would rebuild it and drop this change.
    mVersionMapSynchronizer.tryInitialize(context);
    switch (packageOp) {
      // Install and update take the same actions.
      case INSTALL:
      case UPDATE:
        try {
          PackageManager packageManager = context.getPackageManager();
          if (packageManager == null) {
            BLog.e(TAG, "No package manager found.");
            return;
          }
          PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
          String appVersion = packageInfo.versionName;
          // A null versionName is reported as an error and leaves the map unchanged.
          if (appVersion != null) {
            mVersionMapSynchronizer.updateAppNativeVersion(context, packageAppIds, appVersion, packageName);
            notifyChanges();
          } else {
            errorMsg =
                "App version is null. " + (BuildConstants.isDebugOS() ? packageName : "");
          }
        } catch (PackageManager.NameNotFoundException e) {
          errorMsg = GENERIC_MISSING_PACKAGES_ERROR
              + (BuildConstants.isDebugOS() ? packageName : "");
        }
        break;
      case UNINSTALL:
        // Note: if multiple packages are associated with one app, and only one package
        // is uninstalled, we still remove the appId.
        mVersionMapSynchronizer.removeAppNativeVersion(context, packageAppIds);
        notifyChanges();
        break;
    }
    if (!errorMsg.isEmpty()) {
      BLog.e(TAG, errorMsg);
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
    }
  }

  /**
   * The stored value is the installed versionName + ":" + otaVersion. For example, "1.0" and "7"
   * give "1.0:7". Merging keeps an entry only while the part before the first ':' equals the
   * current native version.
   */
  public void updateOtaVersion(
      Context context, String packageName, String appId, String otaVersion) {
    // If false, we don't do anything. We may do something later when it becomes true.
    // If null, tryInitialize() below will set it.
    if (Boolean.FALSE.equals(mVersionMapSynchronizer.getShouldIncludeOtaVersion())) {
      return;
    }
    // Only supports verified apps.
    Set<String> packageAppIds = packageNameToAppIds.get(packageName);
    if (packageAppIds == null || packageAppIds.isEmpty()) {
      String errorMsg = GENERIC_UNVERIFIED_PACKAGE_ERROR + (BuildConstants.isDebugOS()
          ? packageName : "");
      DeviceConfigTelemetryLogger.logBuildVersionMapError(context, errorMsg);
      BLog.e(TAG, errorMsg);
      return;
    }
    // Read mShouldIncludeOtaVersion in a synchronized block inside tryInitialize().
    mVersionMapSynchronizer.tryInitialize(context);
    // This is checked again because tryInitialize() may have just loaded false from shared
    // preferences.
    if (Boolean.FALSE.equals(mVersionMapSynchronizer.getShouldIncludeOtaVersion())) {
      return;
    }
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null) {
      BLog.e(TAG, "No package manager found.");
      return;
    }
    String nativeVersion;
    try {
      nativeVersion = packageManager.getPackageInfo(packageName, 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      BLog.e(TAG, GENERIC_MISSING_PACKAGES_ERROR);
      return;
    }
    String otaAppVersion = nativeVersion + ":" + otaVersion;
    boolean shouldNotify =
        mVersionMapSynchronizer.updateAppOtaVersion(context, packageAppIds, otaAppVersion,
            packageName);
    // Listeners are told only when a stored value actually changed.
    if (shouldNotify) {
      notifyChanges();
    }
  }

  /**
   * Returns the latest snapshot, and builds the map on the first call.
   */
  public String getVersionMapString(Context context) {
    mVersionMapSynchronizer.tryInitialize(context);
    return mVersionMapSynchronizer.mUpdatedVersionMapString;
  }

  // Should only be used for tests
  public void resetStateForTesting() {
    mVersionMapSynchronizer.reset_FOR_TESTS();
    packageNameToAppIds.clear();
  }

  /**
   * Listeners are notified only when toggling the flag changed the map. Setting it while it is
   * still unset only stores it.
   */
  public void setShouldIncludeOtaVersion(Context context, boolean shouldIncludeOtaVersion) {
    if (mVersionMapSynchronizer.setShouldIncludeOtaVersion(context, shouldIncludeOtaVersion)) {
      notifyChanges();
    }
  }
}
