/*
 * Debug cache that stores nothing: putAndReturn hands back the value unchanged and dumpToString
 * returns an empty string. Both constructors do nothing.
 */
package com.lorletix.deviceconfigclient.debug.cache;

public class NoopDebugCache implements DebugCache {
  public static final String TAG = "DeviceConfigNoopCache";
  public static boolean debugLog = false;

  public NoopDebugCache() {}

  public NoopDebugCache(int i) {}

  private void debugLog(
      String type, Object value, String message, String postMsg) {}

  public static void enableDebugLogs(boolean enable) {
    debugLog = enable;
  }

  @Override
  public <T> T putAndReturn(
      String type, T value, String message) {
    return value;
  }

  @Override
  public String dumpToString() {
    return "";
  }
}
