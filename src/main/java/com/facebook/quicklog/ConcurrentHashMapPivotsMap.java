/*
 * Holds PivotData by long marker id in a ConcurrentHashMap so threads can read, store and remove
 * entries concurrently; put takes the value before the key.
 */
package com.facebook.quicklog;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentHashMapPivotsMap {

  public final ConcurrentHashMap<Long, PivotData> map = new ConcurrentHashMap<>();

  public final PivotData get(long markerId) {
    return map.get(markerId);
  }

  public final void put(PivotData pivotData, long markerId) {
    map.put(markerId, pivotData);
  }

  public final PivotData remove(long markerId) {
    return map.remove(markerId);
  }
}
