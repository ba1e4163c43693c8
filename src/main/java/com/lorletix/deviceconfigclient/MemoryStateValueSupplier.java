/*
 * Reads values from a map shared with the updater, holding the shared lock only for the map
 * lookup. getValueWithoutFreezing returns the stored value, or the caller's default when the name
 * is absent, and only reads the entry's value.
 */
package com.lorletix.deviceconfigclient;

import java.util.Map;

public class MemoryStateValueSupplier<T> {

  public final Map<String, ValueInfo<T>> mValues;
  public final Object mValuesLock;

  public MemoryStateValueSupplier(Map<String, ValueInfo<T>> values, Object valuesLock) {
    this.mValues = values;
    this.mValuesLock = valuesLock;
  }

  public ValueInfo<T> getValueInfo(String paramName) {
    ValueInfo<T> valueInfo;
    synchronized (mValuesLock) {
      valueInfo = mValues.get(paramName);
    }
    return valueInfo;
  }

  public T getValueWithoutFreezing(String paramName, T defaultValue) {
    T value = defaultValue;
    ValueInfo<T> valueInfo = getValueInfo(paramName);
    // A missing entry leaves the default in place; for example, an unknown name with default false
    // returns false.
    if (valueInfo != null) {
      value = valueInfo.getValue().getValue();
    }
    return value;
  }
}
