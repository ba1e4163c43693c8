/*
 * Wires the client together at construction: the params map is loaded first, the memory state is
 * seeded from the storage cache, and the fetcher, exposure handler, subscribe handler and per-type
 * TypeInfo table are built on top. One generic method per read kind serves all four types,
 * choosing the map, supplier and updater through the arguments the typed getters pass. Internal
 * params are read with the WithoutFreezing getters so they keep following fetches. Values fetched
 * later reach waiting server getters through the updated-value consumers, which all point at
 * completePendingFutures, and storage writes are queued on the async work manager.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigOptions;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.facebook.mobileconfigservice.client.base.MobileConfigValueInfo;
import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.debug.cache.NoopDebugCache;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.StorageValidationUtil;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The device-config client of one process. It loads the params map, starts from the values of the
 * storage cache, subscribes to the config service and fetches the params. A plain getter answers
 * from memory, then from the params defaults, and freezes the value it returned for the life of
 * the process; a device getter asks the service for the current value; a server getter returns an
 * MDCFuture that completes with a value its policy accepts.
 */
public class DeviceConfigClient {
  public static final String TAG = "DeviceConfigClient";
  /**
   * A cached value with exactly this text stands for the params default, which the loader looks up
   * by the param's type instead of parsing the text.
   */
  public static final String USE_SCHEMA_DEFAULT_MARKER = "__USE__SCHEMA__DEFAULT__";

  /**
   * Static and volatile: one flag for all instances, seen across threads, so shutting down any
   * client clears it for all.
   */
  private static volatile boolean sIsInUse = false;

  public final Context mAppContext;
  public final DeviceConfigClient$Configuration mConfiguration;
  public final MobileConfigBaseClient mMobileConfigClient;
  public final ParamsMap mParamsMap;
  public final ConfigMemoryState mMemoryState;
  /**
   * One map shared with the subscribe handler and sent with every service read in getServiceValue.
   */
  public final Map<String, String> mSessionInfo = new HashMap<>();
  public final DeviceConfigClient$AsyncWorkManager mAsyncWorkManager;
  public final DeviceConfigClient$UpdatedValueConsumers mUpdatedValueConsumers;
  public final ParamFetcher mParamFetcher;
  public final ExposureHandler mExposureHandler;
  public final MDCTypes mTypes;
  public final SubscribeHandler mSubscribeHandler;
  public final DeviceConfigClientDebugHelper mDeviceConfigClientDebugHelper;
  /**
   * Not final, so the no-op cache can be swapped; getters route their results through
   * putAndReturn.
   */
  public DebugCache mDebugCache = new NoopDebugCache();

  /**
   * Both are handed to the subscribe handler; nothing in this class completes them.
   */
  public final CompletableFuture<Void> mSubscribeSuccessFuture = new CompletableFuture<>();
  public final CompletableFuture<Void> mServiceConnectedFuture = new CompletableFuture<>();
  /** Completed once the values of a fetch of all configs are in the storage cache. */
  public final CompletableFuture<Void> mFullStorageCacheUpdateFuture = new CompletableFuture<>();

  /** Server getters waiting for a value their policy accepts, by param name. */
  private final Map<String, List<MDCFuture>> mPendingFutures = new HashMap<>();

  public DeviceConfigClient(Context context, IDeviceConfigOtaHelper otaHelper) {
    long startTime = DeviceConfigClientUtil.getTimeInMillis();
    // Set first, so it is already true even if a later step of construction throws.
    sIsInUse = true;
    mAppContext = DeviceConfigClientUtil.getApplicationContextPreservingStorage(context);
    DeviceConfigTelemetryLogger.setProcessName(DeviceConfigClientUtil.getProcessName());
    mConfiguration = new DeviceConfigClient$Configuration();
    mMobileConfigClient =
        new MrMobileConfigClient(mConfiguration.getMobileConfigServicePackage(), mAppContext);
    // The params map feeds the memory state, and the cache load fills the memory state, so these
    // steps must keep this order.
    mParamsMap = ParamsMapLoader.loadParamsMap(mAppContext, mMobileConfigClient, otaHelper);
    mMemoryState =
        new ConfigMemoryState(mAppContext, mParamsMap.getEntries(), mParamsMap.getCurrentVersion());
    String memoryStateSourceVersion = loadMemoryStateFromStorageCache();

    mAsyncWorkManager = new DeviceConfigClient$AsyncWorkManager(this);
    // All four types go to the same generic completePendingFutures.
    mUpdatedValueConsumers =
        new DeviceConfigClient$UpdatedValueConsumers(
            this::completePendingFutures,
            this::completePendingFutures,
            this::completePendingFutures,
            this::completePendingFutures);
    mParamFetcher = new ParamFetcher(mAppContext, mMemoryState, mParamsMap, mUpdatedValueConsumers);
    mExposureHandler =
        new ExposureHandler(mAppContext, mMobileConfigClient, mAsyncWorkManager, mParamsMap, true);
    mDeviceConfigClientDebugHelper = new DeviceConfigClientDebugHelper(mAppContext, mMemoryState);
    // Each row bundles a type's telemetry value types, its params map type code (boolean 1, double
    // 4, long 2, string 3, the codes the cache loader also switches on), the fixed type default, a
    // params-default lookup and a service lookup that casts the reply.
    mTypes =
        new MDCTypes(
            new TypeInfo<>(ValueType.BOOLEAN, ValueType.DEVICE_BOOLEAN, ValueType.ONTHEFLY_BOOLEAN,
                ValueType.LATEST_BOOLEAN, 1, ParamsMap.DEFAULT_BOOLEAN,
                name -> mParamsMap.getBooleanDefault(name, mAppContext),
                (name, options) -> (Boolean) getServiceValue(name, 1, options)),
            new TypeInfo<>(ValueType.DOUBLE, ValueType.DEVICE_DOUBLE, ValueType.ONTHEFLY_DOUBLE,
                ValueType.LATEST_DOUBLE, 4, ParamsMap.DEFAULT_DOUBLE,
                name -> mParamsMap.getDoubleDefault(name, mAppContext),
                (name, options) -> (Double) getServiceValue(name, 4, options)),
            new TypeInfo<>(ValueType.LONG, ValueType.DEVICE_LONG, ValueType.ONTHEFLY_LONG,
                ValueType.LATEST_LONG, 2, ParamsMap.DEFAULT_LONG,
                name -> mParamsMap.getLongDefault(name, mAppContext),
                (name, options) -> (Long) getServiceValue(name, 2, options)),
            new TypeInfo<>(ValueType.STRING, ValueType.DEVICE_STRING, ValueType.ONTHEFLY_STRING,
                ValueType.LATEST_STRING, 3, ParamsMap.DEFAULT_STRING,
                name -> mParamsMap.getStringDefault(name, mAppContext),
                (name, options) -> (String) getServiceValue(name, 3, options)));

    // Runs after the cache load, so the sampling rates come from cached values or, failing those,
    // the params defaults.
    applyLoggingRates();
    boolean isDebugEnvironment = isDebugEnvironment();
    mParamFetcher.setIsDebugEnvironment(isDebugEnvironment);
    mMemoryState.mBooleanValueUpdater.setIsDebugEnvironment(isDebugEnvironment);
    mMemoryState.mDoubleValueUpdater.setIsDebugEnvironment(isDebugEnvironment);
    mMemoryState.mLongValueUpdater.setIsDebugEnvironment(isDebugEnvironment);
    mMemoryState.mStringValueUpdater.setIsDebugEnvironment(isDebugEnvironment);

    // Read before the subscribe handler is built because it is a constructor argument; the same
    // answer is logged below as aidl or content_observer.
    boolean aidlConfigChangeEnabled =
        getBooleanInternalParamWithAllowlist(
            DeviceConfigClient$InternalParam.USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS,
            DeviceConfigClient$InternalParam.LIMIT_USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_TO_ALLOWLIST,
            DeviceConfigClient$InternalParam.USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS_ALLOWLIST);
    mSubscribeHandler =
        new SubscribeHandler(
            mAppContext,
            mMobileConfigClient,
            mParamsMap,
            mSessionInfo,
            mAsyncWorkManager,
            StaticUtilWrapper.createAPIPicker(mAppContext, TAG, new DeviceConfigClient$NoParamsMapSubscribeFlag(this)),
            otaHelper,
            !otaHelper.isNoop(),
            aidlConfigChangeEnabled,
            getBooleanWithoutFreezing(
                DeviceConfigClient$InternalParam.INLINE_CONFIG_REGISTRATION.getParamName()),
            mSubscribeSuccessFuture,
            mServiceConnectedFuture);
    // The updaters can only get the main callback once the subscribe handler exists; values put in
    // by the cache load went in without it.
    SubscribeState$MainDeviceConfigCallback mainCallback = mSubscribeHandler.getMainCallback();
    mMemoryState.mBooleanValueUpdater.setMainDeviceConfigCallback(mainCallback);
    mMemoryState.mDoubleValueUpdater.setMainDeviceConfigCallback(mainCallback);
    mMemoryState.mLongValueUpdater.setMainDeviceConfigCallback(mainCallback);
    mMemoryState.mStringValueUpdater.setMainDeviceConfigCallback(mainCallback);

    MemoryObserver.scheduleMeasurement(mAppContext, mAsyncWorkManager, mMemoryState);
    // The needle check is scheduled only when this internal param is true, read without freezing.
    if (getBooleanWithoutFreezing(
        DeviceConfigClient$InternalParam.SHOULD_RUN_MDCC_NEEDLE_CHECK.getParamName())) {
      NeedleCheck.schedule(mAppContext, mAsyncWorkManager, this);
    }
    // Reports how long construction took, counted from startTime, and the params map version the
    // cache was written for.
    DeviceConfigTelemetryLogger.logClientInstanceCreated(
        mAppContext,
        DeviceConfigClientUtil.getTimeInMillis() - startTime,
        memoryStateSourceVersion,
        aidlConfigChangeEnabled ? "aidl" : "content_observer",
        "subscribe",
        mParamsMap.getConfigNames().size(),
        mParamsMap.size(),
        mParamsMap.hasAddedParamsMap());
  }

  /** True from the making of a client until it is shut down. */
  public static boolean isInUse() {
    return sIsInUse;
  }

  /** Debug output (logcat, export files) is only written on builds other than user builds. */
  public boolean isDebugEnvironment() {
    return !StaticUtilWrapper.isUserBuild();
  }

  // ---------------------------------------------------------------------------------------------
  // Start-up

  /**
   * Fills the memory state with the cached values of the params in the params map and returns
   * the params map version the cache was written for.
   */
  private String loadMemoryStateFromStorageCache() {
    StorageInternalRepresentation representation =
        DeviceConfigClientReceiver.readRepresentationFromStorageCache(mAppContext);
    // Cached params that the current params map does not know are skipped, so a cache written for
    // another params map cannot add names.
    for (StorageParam param : representation.Params) {
      ParamsMapEntry entry = mParamsMap.getEntry(param.mName);
      if (entry == null) {
        continue;
      }
      try {
        // Type codes pick the map and the parser: a long stored as "12" becomes 12L, while "abc"
        // throws NumberFormatException, which is caught below so only that param is lost.
        // Boolean.valueOf never throws; any text but "true", in any case, gives false.
        switch (entry.paramType) {
          case 1:
            putCached(mMemoryState.mBooleanValues, entry, param,
                USE_SCHEMA_DEFAULT_MARKER.equals(param.mValue)
                    ? mParamsMap.getBooleanDefault(param.mName, mAppContext)
                    : Boolean.valueOf(param.mValue));
            break;
          case 2:
            putCached(mMemoryState.mLongValues, entry, param,
                USE_SCHEMA_DEFAULT_MARKER.equals(param.mValue)
                    ? mParamsMap.getLongDefault(param.mName, mAppContext)
                    : Long.valueOf(param.mValue));
            break;
          case 3:
            putCached(mMemoryState.mStringValues, entry, param,
                USE_SCHEMA_DEFAULT_MARKER.equals(param.mValue)
                    ? mParamsMap.getStringDefault(param.mName, mAppContext)
                    : param.mValue);
            break;
          case 4:
            putCached(mMemoryState.mDoubleValues, entry, param,
                USE_SCHEMA_DEFAULT_MARKER.equals(param.mValue)
                    ? mParamsMap.getDoubleDefault(param.mName, mAppContext)
                    : Double.valueOf(param.mValue));
            break;
          // An unknown type code is logged and the param skipped.
          default:
            DeviceConfigTelemetryLogger.logUnknownMCType(mAppContext, entry.paramType);
        }
      } catch (NumberFormatException e) {
        DeviceConfigTelemetryLogger.logFailureToReadCache(mAppContext, e);
      }
    }
    // Returned even when every param was skipped; the constructor only logs it.
    return representation.ParamsMapVersion;
  }

  private <T> void putCached(
      Map<String, ValueInfo<T>> values, ParamsMapEntry entry, StorageParam param, T value) {
    // Held because the maps are plain HashMaps shared with the suppliers and updaters.
    synchronized (mMemoryState.mValuesLock) {
      // Source CACHED marks values from storage; the sessionless flag comes from the current
      // params map entry, not from the cache.
      values.put(
          param.mName,
          new ValueInfo<>(
              value,
              param.mLoggingId,
              entry.isSessionless(),
              Source.CACHED,
              param.mServerEvalTimestamp,
              param.getMobileConfigValueSource(),
              param.getValuePropagationMechanism()));
    }
  }

  /** Telemetry sampling rates that the config service has set override the logger's own. */
  private void applyLoggingRates() {
    DeviceConfigTelemetryLogger.setDebugLogSamplingRate(
        getDoubleWithoutFreezing(DeviceConfigClient$InternalParam.LOGGING_RATE_DEBUG_PARAM.getParamName()));
    DeviceConfigTelemetryLogger.setSuccessLogSamplingRate(
        getDoubleWithoutFreezing(DeviceConfigClient$InternalParam.LOGGING_RATE_SUCCESS_PARAM.getParamName()));
    DeviceConfigTelemetryLogger.setErrorLogSamplingRate(
        getDoubleWithoutFreezing(DeviceConfigClient$InternalParam.LOGGING_RATE_ERROR_PARAM.getParamName()));
    DeviceConfigTelemetryLogger.setExposureLogSamplingRate(
        getDoubleWithoutFreezing(DeviceConfigClient$InternalParam.LOGGING_RATE_EXPOSURE_PARAM.getParamName()));
    DeviceConfigTelemetryLogger.setFreshnessLogSamplingRate(
        getDoubleWithoutFreezing(DeviceConfigClient$InternalParam.LOGGING_RATE_FRESHNESS_PARAM.getParamName()));
  }

  // ---------------------------------------------------------------------------------------------
  // Subscribe, fetch and the storage cache

  public void subscribe() {
    subscribe(null);
  }

  public void subscribe(DeviceConfigCallback callback) {
    mSubscribeHandler.subscribe(callback);
  }

  public void runOnceSubscribeCompleted(Runnable runnable) {
    mSubscribeHandler.runOnceSubscribeCompleted(runnable);
  }

  public void shutdown() {
    // The async work manager stops its work first; the static flag is cleared whether or not other
    // clients remain.
    mAsyncWorkManager.shutdown();
    sIsInUse = false;
    DeviceConfigTelemetryLogger.logClientInstanceShutDown(mAppContext);
  }

  /** Whether subscribing goes without a params map: on, and for allowlisted packages only if limited. */
  public Boolean getShouldUseNoParamsMapSubscribe() {
    return getBooleanInternalParamWithAllowlist(
        DeviceConfigClient$InternalParam.NO_PARAMS_MAP_SUBSCRIBE,
        DeviceConfigClient$InternalParam.LIMIT_NO_PARAMS_MAP_SUBSCRIBE_TO_ALLOWLIST,
        DeviceConfigClient$InternalParam.NO_PARAMS_MAP_SUBSCRIBE_ALLOWLIST);
  }

  /**
   * Three steps: a disabled param gives false, an enabled one without the limit gives true, and
   * otherwise the comma-separated allowlist must contain this package name exactly. For example,
   * allowlist "com.a,com.b" with package com.b gives true, but "com.a, com.b" gives false, as the
   * second entry keeps its leading space.
   */
  private boolean getBooleanInternalParamWithAllowlist(
      DeviceConfigClient$InternalParam enabled,
      DeviceConfigClient$InternalParam limitToAllowlist,
      DeviceConfigClient$InternalParam allowlist) {
    if (!getBooleanWithoutFreezing(enabled.getParamName())) {
      return false;
    }
    if (!getBooleanWithoutFreezing(limitToAllowlist.getParamName())) {
      return true;
    }
    String packages =
        mMemoryState.mStringValueSupplier.getValueWithoutFreezing(
            allowlist.getParamName(),
            mParamsMap.getStringDefault(allowlist.getParamName(), mAppContext));
    return Arrays.asList(packages.split(",")).contains(mAppContext.getPackageName());
  }

  /**
   * Reads memory, else the params default, without marking the value returned, so later fetches
   * can still change what these reads see.
   */
  public boolean getBooleanWithoutFreezing(String paramName) {
    return mMemoryState.mBooleanValueSupplier.getValueWithoutFreezing(
        paramName, mParamsMap.getBooleanDefault(paramName, mAppContext));
  }

  public double getDoubleWithoutFreezing(String paramName) {
    return mMemoryState.mDoubleValueSupplier.getValueWithoutFreezing(
        paramName, mParamsMap.getDoubleDefault(paramName, mAppContext));
  }

  public long getLongWithoutFreezing(String paramName) {
    return mMemoryState.mLongValueSupplier.getValueWithoutFreezing(
        paramName, mParamsMap.getLongDefault(paramName, mAppContext));
  }

  /** Writes the fetched values to the storage cache; after a fetch of all configs, signals it. */
  public void notifyStorageCacheWriter(boolean valuesFetched, boolean fetchAll) {
    // A fetch of all configs writes even with no new values, so the full update future still
    // completes.
    if (valuesFetched || fetchAll) {
      mAsyncWorkManager.mStorageCacheWriter.writeToStorageAsync(
          DeviceConfigClient$StorageCacheWriteReason.FETCH,
          fetchAll ? new DeviceConfigClient$FullStorageCacheUpdateCallback(this) : null);
    }
  }

  public void signalFullStorageCacheUpdate() {
    // complete answers true only the first time, so the cache-created event is logged once per
    // client.
    if (mFullStorageCacheUpdateFuture.complete(null)) {
      DeviceConfigTelemetryLogger.logCacheCreated(mAppContext);
    }
  }

  public String getDebugCacheDumpString() {
    return mDebugCache.dumpToString();
  }

  // ---------------------------------------------------------------------------------------------
  // Getters

  public boolean getBoolean(String paramName) {
    // The typed getters only pick the TypeInfo, supplier and updater for their type; all behaviour
    // is in the generic methods below.
    return getValue(paramName, mTypes.mBooleanInfo, mMemoryState.mBooleanValueSupplier,
        mMemoryState.mBooleanValueUpdater);
  }

  public double getDouble(String paramName) {
    return getValue(paramName, mTypes.mDoubleInfo, mMemoryState.mDoubleValueSupplier,
        mMemoryState.mDoubleValueUpdater);
  }

  public long getLong(String paramName) {
    return getValue(paramName, mTypes.mLongInfo, mMemoryState.mLongValueSupplier,
        mMemoryState.mLongValueUpdater);
  }

  public String getString(String paramName) {
    return getValue(paramName, mTypes.mStringInfo, mMemoryState.mStringValueSupplier,
        mMemoryState.mStringValueUpdater);
  }

  public boolean getDeviceBoolean(String paramName) {
    // Each call makes one service request through getServiceValue, unlike getBoolean, which reads
    // memory.
    return getDeviceValue(paramName, mTypes.mBooleanInfo, mMemoryState.mBooleanValueSupplier,
        mMemoryState.mBooleanValueUpdater);
  }

  public double getDeviceDouble(String paramName) {
    return getDeviceValue(paramName, mTypes.mDoubleInfo, mMemoryState.mDoubleValueSupplier,
        mMemoryState.mDoubleValueUpdater);
  }

  public long getDeviceLong(String paramName) {
    return getDeviceValue(paramName, mTypes.mLongInfo, mMemoryState.mLongValueSupplier,
        mMemoryState.mLongValueUpdater);
  }

  public String getDeviceString(String paramName) {
    return getDeviceValue(paramName, mTypes.mStringInfo, mMemoryState.mStringValueSupplier,
        mMemoryState.mStringValueUpdater);
  }

  public MDCFuture<Boolean> getServerBoolean(String paramName, MDCGetPolicy policy) {
    // Server getters take no updater: values arrive through the fetcher and completePendingFutures
    // instead.
    return getServerValue(paramName, policy, mTypes.mBooleanInfo, mMemoryState.mBooleanValueSupplier);
  }

  public MDCFuture<Double> getServerDouble(String paramName, MDCGetPolicy policy) {
    return getServerValue(paramName, policy, mTypes.mDoubleInfo, mMemoryState.mDoubleValueSupplier);
  }

  public MDCFuture<Long> getServerLong(String paramName, MDCGetPolicy policy) {
    return getServerValue(paramName, policy, mTypes.mLongInfo, mMemoryState.mLongValueSupplier);
  }

  public MDCFuture<String> getServerString(String paramName, MDCGetPolicy policy) {
    return getServerValue(paramName, policy, mTypes.mStringInfo, mMemoryState.mStringValueSupplier);
  }

  /** False, with a telemetry event, when the params map does not hold the param as that type. */
  private boolean checkParam(String paramName, TypeInfo<?> typeInfo) {
    ParamsMapEntry entry = mParamsMap.getEntry(paramName);
    if (entry == null) {
      DeviceConfigTelemetryLogger.logUnknownParam(
          mAppContext, "Param not found in params map", paramName);
      return false;
    }
    // The entry's type code must equal the one in the TypeInfo row, so reading a long param with
    // getBoolean fails here.
    if (entry.paramType != typeInfo.getMobileConfigParamType()) {
      DeviceConfigTelemetryLogger.logIncorrectTypeParam(
          mAppContext, "Param read as " + typeInfo.getProcessValueType(), paramName);
      return false;
    }
    return true;
  }

  /**
   * The value in memory (cached or fetched), else the params default, which is then kept in
   * memory. Either way it is marked returned, so later fetches do not change it in this process.
   */
  private <T> T getValue(
      String paramName,
      TypeInfo<T> typeInfo,
      MemoryStateValueSupplier<T> supplier,
      MemoryStateValueUpdater<T> updater) {
    // Unknown or mistyped params return the fixed type default, not the params default, and
    // nothing is stored in memory.
    if (!checkParam(paramName, typeInfo)) {
      return mDebugCache.putAndReturn(paramName, typeInfo.getTypeDefault(), Source.DEFAULT_VALUE.name());
    }
    try {
      ValueInfo<T> valueInfo = supplier.getValueInfo(paramName);
      // First read of a param with nothing cached or fetched: the params default is stored through
      // the DEFAULT flow, with no logging id, timestamp -1 and UNKNOWN source, then read back so
      // all later reads find it.
      if (valueInfo == null) {
        updater.update(
            MemoryStateValueUpdater.UpdateFlow.DEFAULT,
            paramName,
            typeInfo.getDefault(paramName),
            null,
            -1,
            MobileConfigValueSource.UNKNOWN,
            null);
        valueInfo = supplier.getValueInfo(paramName);
      }
      T value = valueInfo.getValueAndSetReturned();
      // An exposure is sent on every read, not only the first.
      mExposureHandler.sendExposureToService(
          paramName, valueInfo.getLoggingId(), value, typeInfo.getProcessValueType());
      return mDebugCache.putAndReturn(paramName, value, valueInfo.getSource());
    } catch (RuntimeException e) {
      DeviceConfigTelemetryLogger.logGetValueFailure(
          mAppContext, typeInfo.getProcessValueType(), paramName, e);
      return typeInfo.getDefault(paramName);
    }
  }

  /**
   * The service's current value, kept in memory and queued for the storage cache; when the
   * service has none, the value in memory or the params default.
   */
  private <T> T getDeviceValue(
      String paramName,
      TypeInfo<T> typeInfo,
      MemoryStateValueSupplier<T> supplier,
      MemoryStateValueUpdater<T> updater) {
    // Unlike getValue, a failed check does not reach the debug cache.
    if (!checkParam(paramName, typeInfo)) {
      return typeInfo.getTypeDefault();
    }
    // Filled in by getServiceValue with where the service value came from; stays empty when there
    // is none.
    MobileConfigOptions options = new MobileConfigOptions();
    T value = null;
    try {
      value = typeInfo.getServiceValue(paramName, options);
    } catch (RuntimeException e) {
      DeviceConfigTelemetryLogger.logGetValueFailure(
          mAppContext, typeInfo.getDeviceValueType(), paramName, e);
    }
    // The service value is kept only when it is non-null, carries source data and comes from a
    // source that shouldUpdateDeviceConfigCache accepts; otherwise the fallback is used.
    if (value != null
        && options.mValueSourceData != null
        && StorageValidationUtil.shouldUpdateDeviceConfigCache(options.mValueSourceData.mValueSource)) {
      updater.update(
          MemoryStateValueUpdater.UpdateFlow.GET_DEVICE,
          paramName,
          value,
          null,
          options.mValueSourceData.mServerEvaluationTimestamp,
          options.mValueSourceData.mValueSource,
          null);
      // Queued so the storage cache holds the new value for the next start.
      mAsyncWorkManager.mStorageCacheWriter.writeToStorageAsync(
          DeviceConfigClient$StorageCacheWriteReason.GET_DEVICE_VALUE, null);
      return mDebugCache.putAndReturn(paramName, value, Source.SERVICE_GET.name());
    }
    // The fallback reads without freezing, and the debug cache records it as DEFAULT_VALUE even
    // when it came from memory.
    T fallback = supplier.getValueWithoutFreezing(paramName, typeInfo.getDefault(paramName));
    return mDebugCache.putAndReturn(paramName, fallback, Source.DEFAULT_VALUE.name());
  }

  /** Asks the config service for one value; fills in where it came from. */
  private Object getServiceValue(String paramName, int type, MobileConfigOptions options) {
    // One param per request, sent with the shared session info.
    Map<String, MobileConfigValueInfo> result =
        mMobileConfigClient.getMultiple(new String[] {paramName}, mSessionInfo);
    MobileConfigValueInfo info = result.get(paramName);
    // A reply typed otherwise counts as none: a long reply (2) to a boolean read (1) gives null.
    if (info == null || info.mType != type) {
      return null;
    }
    options.mValueSourceData = info.mValueSourceData;
    return info.mValue;
  }

  /**
   * Completes at once when the value in memory passes the policy; otherwise waits for the fetch
   * of the param's config, which is started here.
   */
  private <T> MDCFuture<T> getServerValue(
      String paramName,
      MDCGetPolicy policy,
      TypeInfo<T> typeInfo,
      MemoryStateValueSupplier<T> supplier) {
    // Built before the param check so even a rejected param gets a future, completed
    // exceptionally.
    MDCFuture<T> future =
        new MDCFuture<>(
            typeInfo,
            typeInfo.getLatestValueType(),
            paramName,
            new CompletableFuture<>(),
            policy,
            mExposureHandler,
            mDebugCache,
            mAppContext,
            DeviceConfigClientUtil.getTimeInMillis(),
            DeviceConfigClientUtil.getTimeInMicros());
    if (!checkParam(paramName, typeInfo)) {
      future.completeExceptionally(new IllegalArgumentException("Unknown param " + paramName));
      return future;
    }
    ValueInfo<T> valueInfo = supplier.getValueInfo(paramName);
    // tryComplete judges the value in memory against the policy; when it passes, no fetch is
    // started.
    if (valueInfo != null && future.tryComplete(valueInfo)) {
      return future;
    }
    // Registered before the fetch starts, so a fetch that ends at once still finds the future
    // waiting.
    synchronized (mPendingFutures) {
      mPendingFutures.computeIfAbsent(paramName, k -> new ArrayList<>()).add(future);
    }
    // Never null here, since checkParam has passed.
    ParamsMapEntry entry = mParamsMap.getEntry(paramName);
    // Only the param's own config is fetched, and a new fetch starts on every call even when
    // futures already wait.
    mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
        java.util.Collections.singleton(entry.configName), 0);
    return future;
  }

  /** Hands a fetched value to the server getters waiting for that param. */
  private <T> void completePendingFutures(
      String paramName, ValueLoggingIdPair<T> updatedValue, Boolean isSessionless) {
    // Same lock as the add in getServerValue, so a future is never added and completed at the same
    // time.
    synchronized (mPendingFutures) {
      List<MDCFuture> futures = mPendingFutures.get(paramName);
      if (futures == null) {
        return;
      }
      // Futures whose policy rejects this value stay listed for the next update.
      futures.removeIf(new DeviceConfigClient$PendingFutureCompleter(this, updatedValue, isSessionless));
      if (futures.isEmpty()) {
        // Dropping the empty list keeps the early return above for params nobody waits on.
        mPendingFutures.remove(paramName);
      }
    }
  }
}
