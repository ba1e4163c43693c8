/*
 * Forwards every error string and exception that the MobileConfig base client reports to the
 * device config telemetry logger, using the context held by the base class.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

public class MrMobileConfigClient extends MobileConfigBaseClient {
  public MrMobileConfigClient(String clientName, Context context) {
    super(clientName, context);
  }

  @Override
  public void handleError(String errorString) {
    DeviceConfigTelemetryLogger.logMobileConfigClientError(mContext, errorString);
  }

  @Override
  public void handleException(Exception e, String message) {
    // The exception and its message go out together in a single log call.
    DeviceConfigTelemetryLogger.logMobileConfigClientError(mContext, e, message);
  }
}
