/*
 * Estimates the memory held by the in-memory config state and logs it as telemetry. The
 * measurement runs as a worker scheduled through the async work manager with a 30000 ms delay.
 * doWork asks the memory state for a size per entry for each of the four value types, sums them
 * and reports the total together with the delay.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.List;

public class MemoryObserver extends AsyncWorker {

  public static final int MEASUREMENT_DELAY_MS = 30000;

  public final ConfigMemoryState mMemoryState;

  public MemoryObserver(Context context, ConfigMemoryState memoryState) {
    super(context);
    this.mMemoryState = memoryState;
  }

  public static void scheduleMeasurement(
      Context context, DeviceConfigClient$AsyncWorkManager asyncWorkManager, ConfigMemoryState memoryState) {
    MemoryObserver me = new MemoryObserver(context, memoryState);
    asyncWorkManager.schedule(me, MEASUREMENT_DELAY_MS);
  }

  @Override
  public void doWork() {
    List<Integer> boolValues =
        mMemoryState.getBooleanValues(
            (key, valueInfo) -> key.length() + valueInfo.getApprxSize());
    List<Integer> doubleValues =
        mMemoryState.getDoubleValues(
            (key, valueInfo) -> key.length() + valueInfo.getApprxSize());
    List<Integer> longValues =
        mMemoryState.getLongValues(
            (key, valueInfo) -> key.length() + valueInfo.getApprxSize());
    List<Integer> stringValues =
        mMemoryState.getStringValues(
            (key, valueInfo) -> key.length() + valueInfo.getApprxSize());

    // The four per-type lists are added into one int total.
    int approxCacheSize = 0;
    for (Integer size : boolValues) {
      approxCacheSize += size;
    }

    for (Integer size : doubleValues) {
      approxCacheSize += size;
    }

    for (Integer size : longValues) {
      approxCacheSize += size;
    }

    for (Integer size : stringValues) {
      approxCacheSize += size;
    }

    // The delay is logged with the size, so each record shows how long after scheduling it was
    // measured.
    DeviceConfigTelemetryLogger.logCacheSize(mContext, approxCacheSize, MEASUREMENT_DELAY_MS);
  }
}
