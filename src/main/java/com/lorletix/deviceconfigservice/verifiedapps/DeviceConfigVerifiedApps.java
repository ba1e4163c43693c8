/*
 * Ties each verified app constant to a fixed package name and app id, set once in the constructor
 * and read through two getters. Declaration order is the order values() returns, so
 * QUICK_PROMOTION_SERVICE comes first.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

/**
 * The apps whose versions go into the version map, each with the package that carries it. Several
 * packages may share one app id. The list holds the packages the project names: this service, the
 * config service and the shell.
 */
public enum DeviceConfigVerifiedApps {
  QUICK_PROMOTION_SERVICE("com.lorletix.quickpromotionservice", "quickpromotionservice"),
  HORIZON("com.lorletix.horizon", "horizon"),
  VR_SHELL("com.lorletix.vrshell", "vrshell");

  private final String mPackageName;
  private final String mAppId;

  DeviceConfigVerifiedApps(String packageName, String appId) {
    mPackageName = packageName;
    mAppId = appId;
  }

  public String getPackageName() {
    return mPackageName;
  }

  public String getAppId() {
    return mAppId;
  }
}
