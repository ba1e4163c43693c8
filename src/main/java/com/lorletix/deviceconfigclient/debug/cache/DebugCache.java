/*
 * Contract for a debug cache that records typed values passing through putAndReturn and dumps them
 * as text.
 */
package com.lorletix.deviceconfigclient.debug.cache;

public interface DebugCache {
  <T> T putAndReturn(
      String type, T value, String message);

  /**
   * Null or any other type gives "unknown".
   */
  static <T> String getValueType(T value) {
    if (value instanceof Boolean) {
      return "boolean";
    }
    if (value instanceof Double) {
      return "double";
    }
    if (value instanceof Long) {
      return "long";
    }
    if (value instanceof String) {
      return "string";
    }
    return "unknown";
  }

  String dumpToString();
}
