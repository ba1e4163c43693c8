/*
 * Reads Android system properties by reflection, resolving android.os.SystemProperties once at
 * class load so the code also runs where that class is absent.
 */
package com.lorletix.deviceconfigclient.shared;

import com.facebook.debug.log.BLog;

import java.lang.reflect.Method;

public final class SystemProperties {
  public static final String TAG = "SystemProperties";
  public static Class<?> SYSTEM_PROPS_CLASS = null;

  static {
    try {
      SYSTEM_PROPS_CLASS = Class.forName("android.os.SystemProperties");
    } catch (ClassNotFoundException e) {
      BLog.e(TAG, "Could not access SystemProperties", e);
    }
  }

  public static String getString(String key, String defaultVal) {
    // Class not found at load, any reflection failure, or a null result all yield defaultVal.
    if (SYSTEM_PROPS_CLASS == null) {
      return defaultVal;
    }

    try {
      final Method m =
          SYSTEM_PROPS_CLASS.getMethod("get", String.class, String.class);
      // The method is static, so the receiver is null.
      final String result = (String) m.invoke(null, key, defaultVal);
      return (result != null) ? result : defaultVal;
    } catch (final Exception e) {
      return defaultVal;
    }
  }
}
