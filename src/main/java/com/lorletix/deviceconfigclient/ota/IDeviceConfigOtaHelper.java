package com.lorletix.deviceconfigclient.ota;

import android.content.Context;

/**
 * Context-based OTA queries. DeviceConfigNoopOtaHelper answers every one with an empty result.
 */
public interface IDeviceConfigOtaHelper {
  boolean hasOtaUpdate(Context context);

  /**
   * Returns the OTA version. Zero if there is none.
   */
  int getOtaVersion(Context context);

  /**
   * Returns the addedParams map content.
   */
  String getAddedParamsMapContent(Context context);

  /**
   * Returns true if class is a noop and performs no actual work
   */
  boolean isNoop();
}
