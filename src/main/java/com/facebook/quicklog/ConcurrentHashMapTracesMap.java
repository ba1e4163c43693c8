/*
 * Holds QuickEventImpl traces by long marker id in a ConcurrentHashMap, which lets threads share
 * them; put takes the trace before the key.
 */
package com.facebook.quicklog;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentHashMapTracesMap {
  public final ConcurrentHashMap<Long, QuickEventImpl> mMap = new ConcurrentHashMap<>();

  public final QuickEventImpl get(long markerId) {
    return mMap.get(markerId);
  }

  public final void put(QuickEventImpl trace, long markerId) {
    mMap.put(markerId, trace);
  }

  public final QuickEventImpl remove(long markerId) {
    return mMap.remove(markerId);
  }
}
