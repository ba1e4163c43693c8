/*
 * Receives debug broadcasts, looks up the shared device config client on each one, and sends each
 * action string to its own handler. Handlers read optional extras (a config parameter name, an
 * export flag or an output file name), turn away file names that carry path parts, and hand the
 * work to the client's debug helper. Both fields are overwritten at the start of doReceive, so the
 * handlers rely on it having run first. Cached-param export runs only in a debug environment, and
 * access-log export is skipped on user builds.
 */
package com.lorletix.deviceconfigclient;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import com.facebook.debug.log.BLog;
import com.facebook.secure.receiver.BroadcastReceiverLike;
import com.facebook.secure.receiver.PublicStaticBroadcastReceiver;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

/**
 * Broadcast receiver that has debugging capabilities. Enables internal testing and diagnosing
 * on device.
 */
public class DeviceConfigClientDebugReceiver extends PublicStaticBroadcastReceiver {

  public static final String TAG = DeviceConfigClientDebugReceiver.class.getSimpleName();

  public static final String DC_CLIENT_HISTORY = "oculus.intent.action.DC_CLIENT_HISTORY";
  public static final String DC_EXPORT_CLIENT_CACHE =
      "oculus.intent.action.DC_EXPORT_CLIENT_CACHE";
  public static final String DC_CLIENT_TROUBLESHOOT =
      "oculus.intent.action.DC_CLIENT_TROUBLESHOOT";
  public static final String DC_CLIENT_PREDICT = "oculus.intent.action.DC_CLIENT_PREDICT";
  public static final String DC_EXPORT_CLIENT_ACCESS_LOG =
      "oculus.intent.action.DC_EXPORT_CLIENT_ACCESS_LOG";
  public static final String CLIENT_ACCESS_LOG_FILE_NAME =
      "device_config_client_access_log.json";

  public static final String INTENT_EXTRA_EXPORT_TO_FILE = "export";
  public static final String INTENT_EXTRA_FILE_NAME = "file_name";
  public static final String INTENT_EXTRA_PARAM_NAME = "config_param";

  public DeviceConfigClient mDeviceConfigClient = null;

  public DeviceConfigClientDebugHelper mDebugHelper = null;

  /**
   * Accepts only a bare name, turning away empty, "." and "..", and any name that File.getName()
   * shortens. For example, "logs/a.json" gives "a.json", so it fails, while "a.json" passes.
   * Callers must rule out null first, since isEmpty() is called on it.
   */
  private static boolean isPlainFileName(String fileName) {
    return !fileName.isEmpty()
        && !".".equals(fileName)
        && !"..".equals(fileName)
        && fileName.equals(new File(fileName).getName());
  }

  /**
   * Logs only once doReceive has set the client and the client reports a debug environment, so
   * nothing is logged before the first broadcast or outside debug.
   */
  private void logMessageForMaui(String stringFormat, Object... args) {
    // Only log MAUI related messages in a debug environment.
    if (mDeviceConfigClient != null) {
      if (mDeviceConfigClient.isDebugEnvironment()) {
        BLog.w(TAG, stringFormat, args);
      }
    }
  }

  @Override
  public void doReceive(Context context, Intent intent, BroadcastReceiverLike receiverLike) {
    String action = intent.getAction();
    // A missing action ends handling before any client lookup, so the fields keep their values
    // from the previous broadcast.
    if (action == null) {
      BLog.w(TAG, "Received null action");
      return;
    }

    // Both fields are reassigned on every broadcast, so the handlers always see the client and
    // helper for the current context.
    mDeviceConfigClient = DeviceConfigHolder.getInstance(context);

    mDebugHelper = mDeviceConfigClient.mDeviceConfigClientDebugHelper;

    // Each matched case returns, so only unmatched actions reach the warning below.
    switch (action) {
      case DC_CLIENT_HISTORY:
        handleReceiveHistory(context, intent);
        return;
      case DC_EXPORT_CLIENT_CACHE:
        handleReceiveExport(context, intent);
        return;
      case DC_CLIENT_TROUBLESHOOT:
        handleReceiveTroubleshoot(context, intent);
        return;
      case DC_CLIENT_PREDICT:
        handleReceivePredict(context, intent);
        return;
      case DC_EXPORT_CLIENT_ACCESS_LOG:
        handleReceiveExportAccessLogs(context, intent);
        return;
    }

    BLog.w(TAG, "Unknown action: %s", action);
  }

  private void handleReceiveTroubleshoot(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_TROUBLESHOOT intent broadcast.",
        Application.getProcessName());
    String paramName = intent.getStringExtra(INTENT_EXTRA_PARAM_NAME);

    // A missing parameter name stops here, and the helper call is skipped when the client exposes
    // no helper.
    if (paramName == null) {
      logMessageForMaui("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
      return;
    }

    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintTroubleshootingInfo(paramName);
    }
  }

  private void handleReceivePredict(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_PREDICT intent broadcast.", Application.getProcessName());
    String paramName = intent.getStringExtra(INTENT_EXTRA_PARAM_NAME);

    // Same guard as troubleshoot: without a parameter name, no prediction is printed.
    if (paramName == null) {
      logMessageForMaui("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
      return;
    }

    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintPredictedValue(paramName);
    }
  }

  private void handleReceiveHistory(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_CLIENT_HISTORY intent broadcast.", Application.getProcessName());
    // When the extra is absent, exportToFile defaults to false.
    boolean exportToFile = intent.getBooleanExtra(INTENT_EXTRA_EXPORT_TO_FILE, false);
    String fileName = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);
    // Only non-null names are checked, so a missing file name reaches the helper as null.
    if (fileName != null && !isPlainFileName(fileName)) {
      BLog.w(TAG, "Invalid file name: %s", fileName);
      return;
    }
    if (mDebugHelper != null) {
      mDebugHelper.debugOnlyPrintHistory(exportToFile, fileName);
    }
  }

  private void handleReceiveExport(Context context, Intent intent) {
    logMessageForMaui(
        "##Maui##: %s: Received DC_EXPORT_CLIENT intent broadcast.", Application.getProcessName());
    String fileName = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);
    if (fileName != null && !isPlainFileName(fileName)) {
      BLog.w(TAG, "Invalid file name: %s", fileName);
      return;
    }

    // Reads the helper straight from a fresh client lookup rather than from mDebugHelper. A null
    // file name is passed through unchanged.
    final DeviceConfigClient client = DeviceConfigHolder.getInstance(context);
    final boolean debugOnly = client.isDebugEnvironment();
    if (debugOnly) {
      client.mDeviceConfigClientDebugHelper.debugOnlyExportAllCachedParams(fileName);
    }
  }

  private void handleReceiveExportAccessLogs(Context context, Intent intent) {
    // Returns before any telemetry is logged, so user builds record nothing for this command.
    if (StaticUtilWrapper.isUserBuild()) {
      return;
    }

    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        context,
        Constants.DebugToolSource.COMMAND_LINE,
        Constants.DebugCommand.CLIENT_ACCESS_LOG,
        /* additionalBundle= */ null);
    String fileName = intent.getStringExtra(INTENT_EXTRA_FILE_NAME);

    // With no extra, the fixed default name is used. This is why the plain-name check below runs
    // without a null guard.
    if (fileName == null) {
      fileName = CLIENT_ACCESS_LOG_FILE_NAME;
    }

    if (!isPlainFileName(fileName)) {
      BLog.w(TAG, "Invalid file name: %s", fileName);
      return;
    }

    if (mDebugHelper != null) {
      String jsonLog = mDebugHelper.debugOnlyGetClientAccessLog();
      mDebugHelper.writeToFile(jsonLog, fileName, null);
    }
  }
}
