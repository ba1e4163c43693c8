/*
 * Turns a parameter read into at most one exposure per logging id for the life of this handler.
 * Empty ids are ignored. The parameter is looked up in the params map to learn whether it is
 * sessionless, then queued on the ExposureLogger, which batches and sends it later. The id is
 * recorded and telemetry is logged. Unknown parameters, and exposures that do come from a device
 * value type, are reported as internal errors.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureHandler {
  public final Context mContext;
  public final ParamsMap mParamsMap;
  public final ExposureLogger mExposureLogger;
  public final Set<String> mExposedLoggingIds;

  public ExposureHandler(
      Context context,
      MobileConfigBaseClient mobileConfigClient,
      DeviceConfigClient$AsyncWorkManager asyncWorkManager,
      ParamsMap paramsMap,
      boolean batchExposures) {
    // A concurrent set lets several threads check and add ids without a shared lock; the check and
    // the add are separate steps, so duplicates are also filtered by the logger.
    mExposedLoggingIds = ConcurrentHashMap.newKeySet();
    mContext = context;
    mParamsMap = paramsMap;
    mExposureLogger =
        new ExposureLogger(context, mobileConfigClient, asyncWorkManager, batchExposures);
  }

  public <Type> void sendExposureToService(
      String paramName, String loggingId, Type value, ValueType valueType) {
    final String exceptionMessage;

    if (loggingId == null || TextUtils.isEmpty(loggingId)) {
      // Exposures are only sent uniquely based on loggingId
      return;
    }

    if (mExposedLoggingIds.contains(loggingId)) {
      // Don't resend exposure
      return;
    }

    ParamsMapEntry paramsMapEntry = mParamsMap.getEntry(paramName);

    // An unknown parameter queues nothing; only the internal error at the end is logged.
    if (paramsMapEntry == null) {
      exceptionMessage =
          new StringBuilder("[ExposureHandler::sendExposureToService] ")
              .append(paramName)
              .append(" does not exist in our in-memory params map")
              .toString();
    } else {
      boolean isSessionless = paramsMapEntry.isSessionless();

      // The logger returns false when the id is already waiting in its current batch, so an id
      // that races past the earlier check is not recorded or logged twice.
      if (!mExposureLogger.logExposureAsync(loggingId, isSessionless)) {
        // Return if the exposure was already queued
        return;
      }

      mExposedLoggingIds.add(loggingId);
      DeviceConfigTelemetryLogger.logSendExposure(
          mContext, paramName, String.valueOf(value), loggingId, isSessionless);

      // A device value type still gets its exposure queued and recorded; it then falls through to
      // the internal-error report below.
      if (valueType == null || !valueType.isDeviceValueType()) {
        return;
      }

      // start for debugging getDeviceValue flows only
      exceptionMessage =
          new StringBuilder(
                  "[ExposureHandler::sendExposureToService] unexpected exposure "
                      + "logged from getDeviceValue flow for param '")
              .append(paramName)
              .append("' of value type '")
              .append(valueType.name())
              .append("'")
              .toString();
    }

    // Reached from both the unknown-parameter path and the device-value-type path.
    DeviceConfigTelemetryLogger.logInternalError(mContext, exceptionMessage);
  }
}
