/*
 * Applies a newly received value for one parameter to the in-memory map shared with
 * MemoryStateValueSupplier, choosing how far the change reaches from the flow that produced it.
 * update creates the entry under the shared lock if it is absent. It then resolves a
 * CacheUpdateMode, which is fixed per flow, or decided per call for FETCH from whether the current
 * value was already returned and from the main callback. It applies that mode to the ValueInfo and
 * notifies the optional subscriber. The result pairs whether state changed with whether an app
 * restart is needed to see the value.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Map;

@SuppressWarnings("IdentityHashMapUsage")
public class MemoryStateValueUpdater<T> {
  public static final String TAG = "MemoryStateValueUpdater";

  public enum CacheUpdateMode {
    // Update the returned value and the serialized value.
    ReturnedValueAndSerialization,

    // Update the in-memory value and the serialized value.
    InMemoryAndSerialization,

    // Update only the serialized values; the returned value stays as it is.
    SerializationOnly,

    // Update the returned value without serializing it.
    ReturnedValueAndNoSerialization
  }

  /**
   * Each flow fixes the Source and propagation mechanism recorded on the entry; FETCH has a null
   * mode, so update picks its mode at call time.
   */
  public enum UpdateFlow {
    FETCH(null, Source.SERVICE_FETCH, ValuePropagationMechanism.FETCH),
    GET_DEVICE(
        CacheUpdateMode.ReturnedValueAndSerialization,
        Source.SERVICE_GET,
        ValuePropagationMechanism.GET_DEVICE),
    DEFAULT(
        CacheUpdateMode.ReturnedValueAndNoSerialization,
        Source.DEFAULT_VALUE,
        ValuePropagationMechanism.NONE);

    public final CacheUpdateMode mCacheUpdateMode;
    public final Source mSource;
    public final ValuePropagationMechanism mValuePropagationMechanism;

    UpdateFlow(
        CacheUpdateMode cacheUpdateMode,
        Source source,
        ValuePropagationMechanism valuePropagationMechanism) {
      this.mCacheUpdateMode = cacheUpdateMode;
      this.mSource = source;
      this.mValuePropagationMechanism = valuePropagationMechanism;
    }

    public final CacheUpdateMode getCacheUpdateMode() {
      return this.mCacheUpdateMode;
    }

    public final Source getSource() {
      return this.mSource;
    }

    public final ValuePropagationMechanism getValuePropagationMechanism() {
      return this.mValuePropagationMechanism;
    }
  }

  public final Map<String, ParamsMapEntry> mParamsMapEntries;
  public final Map<String, ValueInfo<T>> mValues;
  public final Object mValuesLock;
  public final Context mContext;
  /**
   * Volatile so that a change made through setIsDebugEnvironment on one thread is seen by update
   * running on another.
   */
  public volatile boolean mIsDebugEnvironment;
  /**
   * Optional; while it is null, a fetched value that differs from one already returned never
   * replaces it in memory.
   */
  public SubscribeState$MainDeviceConfigCallback mMainDeviceConfigCallback = null;

  public MemoryStateValueUpdater(
      Context context,
      Map<String, ParamsMapEntry> paramsMapEntries,
      Map<String, ValueInfo<T>> values,
      Object valuesLock) {
    this.mContext = context;
    this.mParamsMapEntries = paramsMapEntries;
    this.mValues = values;
    this.mValuesLock = valuesLock;
    this.mIsDebugEnvironment = false;
  }

  /**
   * Flags a restart only in SerializationOnly mode, and only when the entry's value pair differs
   * from the new value or logging id.
   */
  private <T> boolean getAppRestartNeeded(
      CacheUpdateMode cacheUpdateMode, ValueInfo<T> cachedValueInfo, T newValue, String newLoggingId) {
    boolean isAppRestartNeeded = false;
    if (cacheUpdateMode == CacheUpdateMode.SerializationOnly) {
      isAppRestartNeeded = !isValueAndLoggingIdEqual(cachedValueInfo, newValue, newLoggingId);
    }
    return isAppRestartNeeded;
  }

  /**
   * Both parts must match: value 5 with id "a" against 5 with id "b" is unequal. TextUtils.equals
   * treats two null ids as equal.
   */
  public static boolean isValueAndLoggingIdEqual(
      ValueInfo valueInfo, Object newValue, String loggingId) {
    ValueLoggingIdPair<?> valuePair = valueInfo.getValue();
    Object value = valuePair.getValue();
    String existingLoggingId = valuePair.getLoggingId();
    return value.equals(newValue) && TextUtils.equals(existingLoggingId, loggingId);
  }

  /**
   * Logs only when the debug environment flag is set.
   */
  private void logMessageForMaui(String message, Object... params) {
    if (mIsDebugEnvironment) {
      BLog.w(TAG, message, params);
    }
  }

  private <T> void logValueUpdatedForMaui(
      ValueInfo<T> valueInfo,
      T newValue,
      boolean isOverriden,
      MobileConfigValueSource source,
      CacheUpdateMode cacheUpdateMode,
      String paramName) {
    // Logs only when the entry is overridden (by its cached pair or the incoming source), the mode
    // is SerializationOnly and the cached value differs from the new one.
    if ((isOverriden
            || source == MobileConfigValueSource.MCS_CLIENT_OVERRIDE
            || source == MobileConfigValueSource.MCS_FORCE_DEFAULT)
        && cacheUpdateMode == CacheUpdateMode.SerializationOnly) {
      ValueLoggingIdPair<T> mobileConfigValueLoggingIdPair = valueInfo.getValue();
      T cachedValue = mobileConfigValueLoggingIdPair.getValue();
      if (!cachedValue.equals(newValue)) {
        logMessageForMaui(
            "##Maui##: %s: Updated value for %s. App restart is required to get new value.",
            mContext.getPackageName(), paramName);
      }
    }
  }

  public void setIsDebugEnvironment(boolean isDebug) {
    mIsDebugEnvironment = isDebug;
  }

  public void setMainDeviceConfigCallback(SubscribeState$MainDeviceConfigCallback mainDeviceConfigCallback) {
    mMainDeviceConfigCallback = mainDeviceConfigCallback;
  }

  public Pair<Boolean, Boolean> update(
      UpdateFlow updateFlow,
      String paramName,
      T newValue,
      String loggingId,
      long serverHash,
      MobileConfigValueSource source,
      DeviceConfigClient$TriConsumer<String, ValueLoggingIdPair<T>, Boolean> subscriberNotifier) {
    ParamsMapEntry paramsMapEntry = mParamsMapEntries.get(paramName);
    // Unknown params are reported and rejected with (false, false) before the map is touched.
    if (paramsMapEntry == null) {
      DeviceConfigTelemetryLogger.logInternalParamError(mContext, "Param not found in in-memory params map while updating memory state", paramName);
      return Pair.create(false, false);
    }
    boolean isStateUpdated = false;
    boolean isNewValue = false;
    boolean isAppRestartNeeded = false;
    boolean isReturnValueUpdated = false;
    CacheUpdateMode cacheUpdateMode = updateFlow.getCacheUpdateMode();

    // Create the entry if not present.
    ValueInfo<T> cachedValueInfo;
    // Lookup and insert share one lock, so two concurrent updates of a new param create only one
    // entry. A new entry is built from the incoming value, and the switch below still applies that
    // value to it.
    synchronized (mValuesLock) {
      cachedValueInfo = mValues.get(paramName);
      if (cachedValueInfo == null) {
        boolean isSessionless = paramsMapEntry.isSessionless();
        Source flowDefaultSource = updateFlow.getSource();
        ValuePropagationMechanism valuePropagationMechanism = updateFlow.getValuePropagationMechanism();
        cachedValueInfo = new ValueInfo<>(newValue, loggingId, isSessionless, flowDefaultSource, serverHash, source, valuePropagationMechanism);
        mValues.put(paramName, cachedValueInfo);
        isNewValue = true;
      }
    }

    // Values can be overridden by a client override or by a forced default.
    ValueLoggingIdPair<T> mobileConfigValueLoggingIdPair = cachedValueInfo.getValue();
    // For a newly created entry this reflects the incoming source, because the pair was just built
    // from it.
    boolean isOverriden =
        (mobileConfigValueLoggingIdPair.getMobileConfigValueSource()
        == MobileConfigValueSource.MCS_CLIENT_OVERRIDE)
        || (mobileConfigValueLoggingIdPair.getMobileConfigValueSource()
        == MobileConfigValueSource.MCS_FORCE_DEFAULT);

    // Flows without a fixed mode: values not yet returned are updated in memory. Returned values
    // only update the serialized copy, unless the callback answers UpdateNow.
    if (cacheUpdateMode == null) {
      // A value no caller has seen yet can be replaced in memory directly.
      if (!mobileConfigValueLoggingIdPair.getReturned()) {
        cacheUpdateMode = CacheUpdateMode.InMemoryAndSerialization;
      } else {
        boolean isValueAndLoggingIdEqual =
            isValueAndLoggingIdEqual(cachedValueInfo, newValue, loggingId);
        // The callback is asked only when the value or logging id differs. An UpdateNow answer
        // replaces the already-returned value, and every other answer keeps it and only updates
        // serialization.
        if (!isValueAndLoggingIdEqual
            && mMainDeviceConfigCallback != null
            && mMainDeviceConfigCallback.onParamChanged(
                    paramName, cachedValueInfo.getValue().getValue(), newValue)
                == DeviceConfigCallback$ParamChangedResult.UpdateNow) {
          cacheUpdateMode = CacheUpdateMode.InMemoryAndSerialization;
          isReturnValueUpdated = true;
        } else {
          cacheUpdateMode = CacheUpdateMode.SerializationOnly;
        }
      }
    }

    switch (cacheUpdateMode) {
      case ReturnedValueAndSerialization:
        // The non-short-circuit | makes update run even when the entry is new.
        isStateUpdated =
            isNewValue
                | cachedValueInfo.update(
                    newValue,
                    loggingId,
                    serverHash,
                    updateFlow.getSource(),
                    source,
                    updateFlow.getValuePropagationMechanism());
        cachedValueInfo.setAsReturned();
        break;
      case ReturnedValueAndNoSerialization:
        // Stores the value with server hash -1 and source UNKNOWN; its result is not captured, so
        // isStateUpdated stays false for this mode.
        cachedValueInfo.update(
            newValue,
            loggingId,
            -1,
            updateFlow.getSource(),
            MobileConfigValueSource.UNKNOWN,
            updateFlow.getValuePropagationMechanism());
        cachedValueInfo.setAsReturned();
        break;
      case InMemoryAndSerialization:
        isStateUpdated =
            isNewValue
                | cachedValueInfo.update(
                    newValue,
                    loggingId,
                    serverHash,
                    updateFlow.getSource(),
                    source,
                    updateFlow.getValuePropagationMechanism());
        // Only a replacement approved through the callback is marked as on-the-fly.
        if (isReturnValueUpdated) {
          cachedValueInfo.setAsOnTheFlyValue();
        }
        break;
      case SerializationOnly:
        isStateUpdated =
            isNewValue
                | cachedValueInfo.updateSerializationValues(
                    newValue,
                    loggingId,
                    serverHash,
                    updateFlow.getSource(),
                    source,
                    updateFlow.getValuePropagationMechanism());
        break;
      default:
        DeviceConfigTelemetryLogger.logInternalError(mContext, "Incorrect CacheUpdateMode");
        break;
    }

    logValueUpdatedForMaui(cachedValueInfo, newValue, isOverriden, source, cacheUpdateMode, paramName);

    // The subscriber receives whatever pair the entry exposes after the update, with its
    // sessionless flag.
    if (subscriberNotifier != null) {
      subscriberNotifier.accept(
          paramName,
          cachedValueInfo.getValue(),
          cachedValueInfo.getSessionless());
    }

    // Example: FETCH on an already-returned entry holding 1 with id "x", new value 2 and no
    // callback, resolves to SerializationOnly, so the result has restart true.
    isAppRestartNeeded = getAppRestartNeeded(cacheUpdateMode, cachedValueInfo, newValue, loggingId);

    return Pair.create(isStateUpdated, isAppRestartNeeded);
  }
}
