/*
 * Both accessors lock the instance, so one helper can be shared between threads.
 */
package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

/** Properties that an object carries for others, by key. */
public class PropertyBagHelper {
  private final Map<Object, Object> mProperties = new HashMap<>();

  /**
   * Gives null both when the key is absent and when null was stored, since HashMap accepts null
   * keys and values.
   */
  public synchronized Object getProperty(Object key) {
    return mProperties.get(key);
  }

  public synchronized void setProperty(Object key, Object value) {
    mProperties.put(key, value);
  }
}
