/*
 * Maps int keys to long values, with a fallback the caller gives for a missing key.
 */
package com.facebook.quicklog.utils;

public interface IntToLongMap {
  void put(int key, long value);

  long get(int key, long valueIfKeyNotFound);
}
