/*
 * OTA helper that does no work: it reports itself as noop, never has an update, returns version 0
 * (meaning none) and empty params content. INSTANCE offers one shared instance.
 */
package com.lorletix.deviceconfigclient.ota;

import android.content.Context;

public class DeviceConfigNoopOtaHelper implements IDeviceConfigOtaHelper {
  public static final DeviceConfigNoopOtaHelper INSTANCE =
      new DeviceConfigNoopOtaHelper();

  public DeviceConfigNoopOtaHelper() {}

  public DeviceConfigNoopOtaHelper(int i) {}

  @Override
  public boolean isNoop() {
    return true;
  }

  @Override
  public boolean hasOtaUpdate(Context context) {
    return false;
  }

  @Override
  public int getOtaVersion(Context context) {
    return 0;
  }

  @Override
  public String getAddedParamsMapContent(Context context) {
    return "";
  }
}
