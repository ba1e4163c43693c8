/*
 * Backs IntToLongMap with Android's SparseLongArray, which keeps unboxed keys and values in sorted
 * arrays.
 */
package com.facebook.quicklog.utils.android;

import android.util.SparseLongArray;

import com.facebook.quicklog.utils.IntToLongMap;

public final class IntToLongMapModern implements IntToLongMap {
  private final SparseLongArray mMap;

  public IntToLongMapModern(int initialCapacity) {
    mMap = new SparseLongArray(initialCapacity);
  }

  @Override
  public final void put(int key, long value) {
    // A key already present has its value replaced.
    mMap.put(key, value);
  }

  @Override
  public final long get(int key, long valueIfKeyNotFound) {
    return mMap.get(key, valueIfKeyNotFound);
  }
}
