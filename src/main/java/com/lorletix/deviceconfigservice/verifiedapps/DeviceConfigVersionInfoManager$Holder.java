package com.lorletix.deviceconfigservice.verifiedapps;

// Holder class for lazy loading singleton
public class DeviceConfigVersionInfoManager$Holder {
  /**
   * The JVM builds this on the first getInstance() call, and class initialization makes that
   * creation thread-safe.
   */
  public static DeviceConfigVersionInfoManager INSTANCE = new DeviceConfigVersionInfoManager();
}
