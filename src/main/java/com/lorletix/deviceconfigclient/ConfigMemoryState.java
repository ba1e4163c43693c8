/*
 * Holds every param value the client knows, in four maps split by value type, all guarded by the
 * one shared mValuesLock. The constructor hands each map and that same lock to a supplier for
 * reads and an updater for writes, so reads and changes of any map are serialized against all the
 * others. The typed get...Values methods run a caller's function over one map inside the lock. The
 * debug methods first copy all four maps into one sorted map under the lock, then read the copied
 * ValueInfo objects outside it.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.util.Pair;

import com.facebook.mobileconfig.metadata.ParamsMapEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The client's values in memory: one map per value type, all guarded by one lock, each read
 * through its supplier and changed through its updater.
 */
public class ConfigMemoryState {
  /**
   * Public so code elsewhere, such as DeviceConfigClient.putCached, can write a map directly;
   * every such access has to hold this lock, since the maps are plain HashMaps.
   */
  public final Object mValuesLock = new Object();
  /**
   * The params map version this state was built for; it is written into the storage representation
   * as the version the cache belongs to.
   */
  public final String mParamsMapVersion;

  public final Map<String, ValueInfo<Boolean>> mBooleanValues = new HashMap<>();
  public final Map<String, ValueInfo<Double>> mDoubleValues = new HashMap<>();
  public final Map<String, ValueInfo<Long>> mLongValues = new HashMap<>();
  public final Map<String, ValueInfo<String>> mStringValues = new HashMap<>();

  public final MemoryStateValueSupplier<Boolean> mBooleanValueSupplier;
  public final MemoryStateValueSupplier<Double> mDoubleValueSupplier;
  public final MemoryStateValueSupplier<Long> mLongValueSupplier;
  public final MemoryStateValueSupplier<String> mStringValueSupplier;

  public final MemoryStateValueUpdater<Boolean> mBooleanValueUpdater;
  public final MemoryStateValueUpdater<Double> mDoubleValueUpdater;
  public final MemoryStateValueUpdater<Long> mLongValueUpdater;
  public final MemoryStateValueUpdater<String> mStringValueUpdater;

  public ConfigMemoryState(
      Context context, Map<String, ParamsMapEntry> paramsMapEntries, String paramsMapVersion) {
    mParamsMapVersion = paramsMapVersion;
    // Suppliers and updaters share the map objects themselves, so a change made through an updater
    // is seen by the matching supplier at once.
    mBooleanValueSupplier = new MemoryStateValueSupplier<>(mBooleanValues, mValuesLock);
    mDoubleValueSupplier = new MemoryStateValueSupplier<>(mDoubleValues, mValuesLock);
    mLongValueSupplier = new MemoryStateValueSupplier<>(mLongValues, mValuesLock);
    mStringValueSupplier = new MemoryStateValueSupplier<>(mStringValues, mValuesLock);
    mBooleanValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mBooleanValues, mValuesLock);
    mDoubleValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mDoubleValues, mValuesLock);
    mLongValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mLongValues, mValuesLock);
    mStringValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mStringValues, mValuesLock);
  }

  /**
   * The function runs while the lock is held, so it should stay short and must not wait on another
   * thread that needs the lock. Null results are kept in the list, and the order is the HashMap's,
   * which is unspecified.
   */
  private <T, R> List<R> collect(
      Map<String, ValueInfo<T>> values, BiFunction<String, ValueInfo<T>, R> function) {
    List<R> result = new ArrayList<>();
    synchronized (mValuesLock) {
      for (Map.Entry<String, ValueInfo<T>> entry : values.entrySet()) {
        result.add(function.apply(entry.getKey(), entry.getValue()));
      }
    }
    return result;
  }

  public <R> List<R> getBooleanValues(BiFunction<String, ValueInfo<Boolean>, R> function) {
    return collect(mBooleanValues, function);
  }

  public <R> List<R> getDoubleValues(BiFunction<String, ValueInfo<Double>, R> function) {
    return collect(mDoubleValues, function);
  }

  public <R> List<R> getLongValues(BiFunction<String, ValueInfo<Long>, R> function) {
    return collect(mLongValues, function);
  }

  public <R> List<R> getStringValues(BiFunction<String, ValueInfo<String>, R> function) {
    return collect(mStringValues, function);
  }

  /** Every value held, keyed by param name, in name order. */
  private Map<String, ValueInfo<?>> allValueInfos() {
    // A TreeMap gives name order; if one name sat in two maps, the later putAll would win, with
    // string values last.
    Map<String, ValueInfo<?>> all = new TreeMap<>();
    synchronized (mValuesLock) {
      all.putAll(mBooleanValues);
      all.putAll(mDoubleValues);
      all.putAll(mLongValues);
      all.putAll(mStringValues);
    }
    return all;
  }

  /** The values the app has read, as it read them. */
  public Map<String, Object> debugOnlyGetAllQueriedParamValues() {
    Map<String, Object> result = new TreeMap<>();
    for (Map.Entry<String, ValueInfo<?>> entry : allValueInfos().entrySet()) {
      // Only values marked returned are listed; getValueOnly reads without setting that mark,
      // unlike the getValueAndSetReturned call the client's getters use.
      if (entry.getValue().wasValueReturned()) {
        result.put(entry.getKey(), entry.getValue().getValueOnly());
      }
    }
    return result;
  }

  /** The params the app has read, with value, source and value source, as a JSON array. */
  public String debugOnlyGetAllQueriedParamsJsonString() {
    JSONArray array = new JSONArray();
    for (Map.Entry<String, ValueInfo<?>> entry : allValueInfos().entrySet()) {
      if (entry.getValue().wasValueReturned()) {
        entry.getValue().debugOnlyDumpToJson(array, entry.getKey());
      }
    }
    return array.toString();
  }

  public String debugOnlyGetFullMemorySnapshot(String paramName) {
    ValueInfo<?> valueInfo = allValueInfos().get(paramName);
    return valueInfo == null ? null : valueInfo.debugOnlyFullMemorySnapshot();
  }

  /** The value the next read returns and, as text, the one a restart would return. */
  public Pair<Object, String> debugOnlyGetValueToReturnAndValueForSerializationString(
      String paramName) {
    ValueInfo<?> valueInfo = allValueInfos().get(paramName);
    if (valueInfo == null) {
      return null;
    }
    // String.valueOf turns a null serialization value into the text "null", so the second item of
    // the pair is never null here.
    return Pair.create(valueInfo.getValueOnly(), String.valueOf(valueInfo.getValueForSerialization()));
  }

  /** Every value held, as it would be returned now. */
  public Map<String, Object> debugOnlyGetValues() {
    Map<String, Object> result = new TreeMap<>();
    for (Map.Entry<String, ValueInfo<?>> entry : allValueInfos().entrySet()) {
      result.put(entry.getKey(), entry.getValue().getValueOnly());
    }
    return result;
  }
}
