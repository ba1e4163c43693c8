package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.ota.DeviceConfigNoopOtaHelper;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

/**
 * Process-wide holder for one DeviceConfigClient. Creation, subscription and release are
 * synchronized on this class.
 */
public final class DeviceConfigHolder {
  public static final String TAG = "DeviceConfigHolder";
  public static IDeviceConfigOtaHelper sOtaHelper = DeviceConfigNoopOtaHelper.INSTANCE;
  public static DeviceConfigClient sDeviceConfigClient;
  public static DebugCache sDebugCache;

  /**
   * Enables the debug cache.
   *
   * @param cache The debug cache
   */
  public static void enableDebugCache(DebugCache cache) {
    // The first cache wins. Later calls only warn until releaseInstance clears it.
    if (sDebugCache != null) {
      BLog.w(TAG, "Debug cache already enabled");
    } else {
      sDebugCache = cache;

      // If there is already a device config client created, also set the debug cache on it.
      // Otherwise, the newly created instance will set the debug cache on itself when created.
      if (sDeviceConfigClient != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
    }
  }

  /**
   * Gets a dump of the debug cache as a string.
   *
   * @return The debug cache dump.
   */
  public static synchronized String getDebugCacheDumpString() {
    return sDeviceConfigClient != null
        ? sDeviceConfigClient.getDebugCacheDumpString()
        : "DeviceConfigClient not yet initialized";
  }

  public static synchronized DeviceConfigClient getInstance(Context context) {
    return getInstanceWithDefaultSubscribe(context);
  }

  public static synchronized DeviceConfigClient getInstance(
      Context context, DeviceConfigCallback callback) {
    return getInstanceWithCustomSubscribe(context, callback);
  }

  /**
   * Gets the instance without subscribing. Can call {@link
   * DeviceConfigClient#subscribe(DeviceConfigCallback)} later on
   */
  public static synchronized DeviceConfigClient getInstanceWithoutAutoSubscribe(Context context) {
    // Only the first call creates the client. Later calls return the same instance whatever
    // context is passed.
    if (sDeviceConfigClient == null) {
      // The client is built with the OTA helper set at this moment. A later setOtaHelper only
      // replaces the static field.
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context,
              sOtaHelper,
              () -> {
                return new DeviceConfigClient(context, sOtaHelper);
              });

      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
    }

    return sDeviceConfigClient;
  }

  /**
   * Subscribe to device config client with a default callback. Can also call {@link
   * DeviceConfigClient#subscribe(DeviceConfigCallback)} later on to pass in a different callback
   */
  public static synchronized DeviceConfigClient getInstanceWithDefaultSubscribe(Context context) {
    if (sDeviceConfigClient == null) {
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context,
              sOtaHelper,
              () -> {
                return new DeviceConfigClient(context, sOtaHelper);
              });

      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }

      // Subscribes only when the client is created here. An existing instance is returned without
      // subscribing again.
      sDeviceConfigClient.subscribe();
    }

    return sDeviceConfigClient;
  }

  /** Subscribe to device config client immediately with a callback */
  public static synchronized DeviceConfigClient getInstanceWithCustomSubscribe(
      Context context, DeviceConfigCallback deviceConfigCallback) {
    if (sDeviceConfigClient == null) {
      sDeviceConfigClient =
          StaticUtilWrapper.getNewDeviceConfigClient(
              context,
              sOtaHelper,
              () -> {
                return new DeviceConfigClient(context, sOtaHelper);
              });

      if (sDebugCache != null) {
        sDeviceConfigClient.mDebugCache = sDebugCache;
      }
    }

    // Unlike the default path, this subscribes on every call, including when the instance already
    // exists.
    sDeviceConfigClient.subscribe(deviceConfigCallback);

    return sDeviceConfigClient;
  }

  public static synchronized void releaseInstance() {
    if (sDeviceConfigClient == null) {
      BLog.w(TAG, "No instance acquired or already released");
      return;
    }

    // Shut down before clearing so the old client stops its work. The next getInstance builds a
    // fresh client.
    sDeviceConfigClient.shutdown();

    sDeviceConfigClient = null;
    // The OTA helper and debug cache are reset too, so both must be set again before the next
    // client is created.
    sOtaHelper = DeviceConfigNoopOtaHelper.INSTANCE;
    sDebugCache = null;
  }

  /**
   * A switch between noop and impl after creation is only logged. The new helper is still stored,
   * but the running client was built with the earlier one. Noop-to-noop and impl-to-impl changes
   * are not logged.
   */
  public static synchronized void setOtaHelper(Context context, IDeviceConfigOtaHelper otaHelper) {
    if (sDeviceConfigClient != null) {
      if (otaHelper.isNoop() && !sOtaHelper.isNoop()) {
        DeviceConfigTelemetryLogger.logInternalError(
            context,
            "Trying to change otaHelper to noop after "
                + "DeviceConfigClient was initialized with impl OTA");
      } else if (!otaHelper.isNoop() && sOtaHelper.isNoop()) {
        DeviceConfigTelemetryLogger.logInternalError(
            context,
            "Trying to change otaHelper to impl after "
                + "DeviceConfigClient was initialized with noop OTA");
      }
    }

    sOtaHelper = otaHelper;
  }
}
