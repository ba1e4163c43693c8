/*
 * Builds a fresh storage representation from the memory state and hands it to the version 2 cache
 * with the caller's write mode. Each value type is read through its own collect call, each under
 * the memory lock on its own, so the four lists are not taken at one instant. toStorageParam
 * answers null for values to leave out, and addParams drops those nulls.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.util.List;

/** Turns the memory state into the storage cache's representation and writes it. */
public final class ConfigStorageAdapter {
  private ConfigStorageAdapter() {}

  /**
   * Writes the values a restart should return. Values that are only type or schema defaults are
   * left out, so they are looked up again next time.
   */
  public static void writeMemoryStateToStorageCache(
      Context context, ConfigMemoryState memoryState, int cacheWriteMode) {
    StorageInternalRepresentation representation = new StorageInternalRepresentation();
    representation.ParamsMapVersion = memoryState.mParamsMapVersion;
    addParams(representation.Params, memoryState.getBooleanValues(ConfigStorageAdapter::toStorageParam));
    addParams(representation.Params, memoryState.getDoubleValues(ConfigStorageAdapter::toStorageParam));
    addParams(representation.Params, memoryState.getLongValues(ConfigStorageAdapter::toStorageParam));
    addParams(representation.Params, memoryState.getStringValues(ConfigStorageAdapter::toStorageParam));
    ConfigStorageCacheV2.writeRepresentationToStorageCache(context, representation, cacheWriteMode);
  }

  private static void addParams(List<StorageParam> params, List<StorageParam> toAdd) {
    for (StorageParam param : toAdd) {
      if (param != null) {
        params.add(param);
      }
    }
  }

  private static <T> StorageParam toStorageParam(String paramName, ValueInfo<T> valueInfo) {
    // The test looks at the source of the value meant for the next start, which the serialization
    // pair holds, not at the value returned in this process.
    if (valueInfo.mPairForSerialization.mSource == Source.DEFAULT_VALUE) {
      return null;
    }
    StorageParam param =
        new StorageParam(
            paramName,
            String.valueOf(valueInfo.getValueForSerialization()),
            valueInfo.getLoggingIdForSerialization(),
            valueInfo.getServerEvalTimestampForSerialization(),
            valueInfo.getValueSourceForSerialization(),
            valueInfo.getValuePropagationMechanismForSerialization());
    param.mIsSessionless = valueInfo.isSessionless();
    return param;
  }
}
