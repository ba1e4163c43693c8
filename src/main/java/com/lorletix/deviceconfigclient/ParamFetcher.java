/*
 * Fetches config parameter values in batches from a MobileConfigBaseClient and pushes each
 * accepted value into the typed updaters of the shared ConfigMemoryState. fetchConfigs resolves
 * config names to param names through ParamsMap. getParamsToFetch groups those names into
 * size-limited batches of query strings built by getParamFetchQuery, and fetchConfigParams sends
 * each batch with getMultiple. For every returned value it logs how that value compares with what
 * is already in memory, then hands it to the updater matching its type code, together with the
 * matching consumer. Per-value flags are ORed into a per-batch pair, and the pairs into the single
 * boolean that fetchConfigs returns.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.factory.MobileConfigValueSourceData;
import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.facebook.mobileconfigservice.client.base.MobileConfigValueInfo;
import com.lorletix.deviceconfigclient.shared.StorageValidationUtil;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** This class fetches parameter values from the MobileConfig service. */
public class ParamFetcher {

    public static final String TAG = "ParamFetcher";

    /**
     * Gates logMessageForMaui; it stays false until setIsDebugEnvironment is called, so the
     * per-fetch warning is not written by default.
     */
    public boolean mIsDebugEnvironment = false;

    public final Context mContext;
    /**
     * Its per-type suppliers give the current value for the comparison logging, and its per-type
     * updaters apply the fetched values.
     */
    public final ConfigMemoryState mMemoryState;
    public final ParamsMap mParamsMap;
    /**
     * Holds one consumer per value type; each fetched value is passed to the updater together with
     * the consumer of its type.
     */
    public final DeviceConfigClient$UpdatedValueConsumers mUpdatedValueConsumers;

    public ParamFetcher(
            final Context context,
            final ConfigMemoryState memoryState,
            final ParamsMap paramsMap,
            final DeviceConfigClient$UpdatedValueConsumers updatedValueConsumers) {
        // Only the references are stored, so values applied through the memory state here are seen
        // by every other holder of the same objects.
        mContext = context;
        mMemoryState = memoryState;
        mParamsMap = paramsMap;
        mUpdatedValueConsumers = updatedValueConsumers;
    }

    /**
     * Fetches the given config params from MobileConfig and updates the in-memory state.
     *
     * @param configParamsToFetch the param fetch queries to send
     * @return a pair of flags: whether values were updated, and whether a restart is required
     */
    private Pair<Boolean, Boolean> fetchConfigParams(
            final Set<String> configParamsToFetch,
            final MobileConfigBaseClient mobileConfig,
            final Map<String, String> consistencyTxnIDs) {
        // dataWentStale collects the first flag of each update result and requiresRestart the
        // second; once either becomes true it stays true for the rest of the batch.
        boolean dataWentStale = false;
        boolean requiresRestart = false;

        // toArray into an array of exactly the set's size fills it in the set's iteration order.
        final String[] configParamsArray = new String[configParamsToFetch.size()];
        configParamsToFetch.toArray(configParamsArray);

        // Keys of the returned map are used as the param name for logging and updating, while the
        // fetched-tracking below uses each value's own query string.
        final Map<String, MobileConfigValueInfo> cfgParamMap =
                mobileConfig.getMultiple(configParamsArray, consistencyTxnIDs);

        final Set<String> fetchedParamNames = new HashSet<>();
        for (Map.Entry<String, MobileConfigValueInfo> e : cfgParamMap.entrySet()) {
            final String queryString = e.getKey();
            final MobileConfigValueInfo valueInfo = e.getValue();
            final String mobileconfigQueryString = valueInfo.mQueryString;
            // If the MobileConfig param has the same name as the query field,
            // then add to fetchedParamNames.
            if (configParamsToFetch.contains(mobileconfigQueryString)) {
                // A name is counted here before the null and source checks, so a param that came
                // back null or from a rejected source is not listed again in the missing-params
                // summary at the end.
                fetchedParamNames.add(mobileconfigQueryString);
            }
            final Object fetchedValue = valueInfo.mValue;
            final String serializedValue = valueInfo.mLoggingId;
            final boolean sessionLess = valueInfo.mIsSessionless;
            final MobileConfigValueSourceData sourceData = valueInfo.mValueSourceData;
            // sourceData is read before any check, so every returned value info must carry source
            // data.
            final MobileConfigValueSource fetchedSource = sourceData.mValueSource;
            final long serverEvaluationTimestamp = sourceData.mServerEvaluationTimestamp;

            // A null value, and a value whose source fails shouldUpdateDeviceConfigCache, are
            // logged and skipped, so neither reaches the updaters nor changes the returned flags.
            if (fetchedValue == null) {
                DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(
                        mContext, "ConfigParam fetched a null. Skipping.", queryString);
                continue;
            } else if (!StorageValidationUtil.shouldUpdateDeviceConfigCache(fetchedSource)) {
                // Unexpected value source
                DeviceConfigTelemetryLogger.logFetchUnexpectedValueSourceFromMobileConfig(
                        mContext,
                        queryString,
                        fetchedValue.toString(),
                        serializedValue,
                        sessionLess,
                        fetchedSource);
                continue;
            }

            Pair<Boolean, Boolean> fetchResult;
            int type = valueInfo.mType;
            // Type codes match ParamsMap.getParamType: 1 boolean, 2 long, 3 string, 4 double; any
            // other code takes the double path, so its value is cast to Double. Each branch first
            // logs the comparison with the current in-memory value of the same type, then applies
            // the value through that type's updater using the FETCH flow.
            switch (type) {
                case 1:
                    logComparisonOfFetchWithInMemoryState(
                            queryString,
                            valueInfo,
                            fetchedValue,
                            serializedValue,
                            sessionLess,
                            fetchedSource,
                            serverEvaluationTimestamp,
                            mMemoryState.mBooleanValueSupplier.getValueInfo(queryString));
                    fetchResult =
                            mMemoryState
                                    .mBooleanValueUpdater
                                    .update(
                                            MemoryStateValueUpdater.UpdateFlow.FETCH,
                                            queryString,
                                            (Boolean) fetchedValue,
                                            serializedValue,
                                            serverEvaluationTimestamp,
                                            fetchedSource,
                                            mUpdatedValueConsumers.mBooleanConsumer);
                    break;
                case 2:
                    logComparisonOfFetchWithInMemoryState(
                            queryString,
                            valueInfo,
                            fetchedValue,
                            serializedValue,
                            sessionLess,
                            fetchedSource,
                            serverEvaluationTimestamp,
                            mMemoryState.mLongValueSupplier.getValueInfo(queryString));
                    fetchResult =
                            mMemoryState
                                    .mLongValueUpdater
                                    .update(
                                            MemoryStateValueUpdater.UpdateFlow.FETCH,
                                            queryString,
                                            (Long) fetchedValue,
                                            serializedValue,
                                            serverEvaluationTimestamp,
                                            fetchedSource,
                                            mUpdatedValueConsumers.mLongConsumer);
                    break;
                case 4:
                    logComparisonOfFetchWithInMemoryState(
                            queryString,
                            valueInfo,
                            fetchedValue,
                            serializedValue,
                            sessionLess,
                            fetchedSource,
                            serverEvaluationTimestamp,
                            mMemoryState.mDoubleValueSupplier.getValueInfo(queryString));
                    fetchResult =
                            mMemoryState
                                    .mDoubleValueUpdater
                                    .update(
                                            MemoryStateValueUpdater.UpdateFlow.FETCH,
                                            queryString,
                                            (Double) fetchedValue,
                                            serializedValue,
                                            serverEvaluationTimestamp,
                                            fetchedSource,
                                            mUpdatedValueConsumers.mDoubleConsumer);
                    break;
                case 3:
                    logComparisonOfFetchWithInMemoryState(
                            queryString,
                            valueInfo,
                            fetchedValue,
                            serializedValue,
                            sessionLess,
                            fetchedSource,
                            serverEvaluationTimestamp,
                            mMemoryState.mStringValueSupplier.getValueInfo(queryString));
                    fetchResult =
                            mMemoryState
                                    .mStringValueUpdater
                                    .update(
                                            MemoryStateValueUpdater.UpdateFlow.FETCH,
                                            queryString,
                                            (String) fetchedValue,
                                            serializedValue,
                                            serverEvaluationTimestamp,
                                            fetchedSource,
                                            mUpdatedValueConsumers.mStringConsumer);
                    break;
                default:
                    logComparisonOfFetchWithInMemoryState(
                            queryString,
                            valueInfo,
                            fetchedValue,
                            serializedValue,
                            sessionLess,
                            fetchedSource,
                            serverEvaluationTimestamp,
                            mMemoryState.mDoubleValueSupplier.getValueInfo(queryString));
                    fetchResult =
                            mMemoryState
                                    .mDoubleValueUpdater
                                    .update(
                                            MemoryStateValueUpdater.UpdateFlow.FETCH,
                                            queryString,
                                            (Double) fetchedValue,
                                            serializedValue,
                                            serverEvaluationTimestamp,
                                            fetchedSource,
                                            mUpdatedValueConsumers.mDoubleConsumer);
            }
            // Example: updates returning (false, true) and then (true, false) leave both flags
            // true.
            dataWentStale |= fetchResult.first;
            requiresRestart |= fetchResult.second;
        }

        // Log all requested params that weren't successfully fetched.
        if (configParamsToFetch.size() != fetchedParamNames.size()) {
            if (fetchedParamNames.isEmpty()) {
                DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(
                        mContext,
                        StringFormatUtil.formatStrLocaleSafe(
                                "Could not fetch any of %d config params",
                                configParamsToFetch.size()),
                        null);
            } else {
                // Copies the request set so that removing the fetched names does not change the
                // caller's batch.
                Set<String> missingParams = new HashSet<>(configParamsToFetch);
                missingParams.removeAll(fetchedParamNames);
                DeviceConfigTelemetryLogger.logMissingParamFromServiceFetch(
                        mContext,
                        "Could not fetch the following config params",
                        TextUtils.join(", ", missingParams));
            }
        }
        // First flag: whether any value was updated; second flag: whether any update needs a
        // restart.
        return Pair.create(dataWentStale, requiresRestart);
    }

    /**
     * Constructs a mobileconfig fetch query string from the given config parameter name/type. The
     * schema default value is appended to the name when it is not empty.
     *
     * @param configParamName the param name
     * @param type the MobileConfig param type
     * @return query string
     */
    private String getParamFetchQuery(final String configParamName, final int type) {
        String defaultValue;
        // Long, double and boolean defaults always stringify to something non-empty, falling back
        // to 0, 0.0 or false. Only a string param with an empty default, or an unknown type code,
        // yields the bare name. Example: long param p with default 5 gives p:5, and string param p
        // with default "" gives p.
        switch (type) {
            case 2:
                defaultValue = Long.toString(mParamsMap.getLongDefault(configParamName, mContext));
                break;
            case 4:
                defaultValue =
                        Double.toString(mParamsMap.getDoubleDefault(configParamName, mContext));
                break;
            case 3:
                defaultValue = mParamsMap.getStringDefault(configParamName, mContext);
                break;
            case 1:
                defaultValue =
                        Boolean.toString(mParamsMap.getBooleanDefault(configParamName, mContext));
                break;
            default:
                // An unknown type code is reported, and the query falls back to the name alone.
                DeviceConfigTelemetryLogger.logUnknownMCType(mContext, type);
                defaultValue = "";
        }
        if (!defaultValue.isEmpty()) {
            return configParamName + ":" + defaultValue;
        }
        return configParamName;
    }

    /**
     * Constructs a list of batches of param fetch queries from the given configurations. A new
     * batch is started whenever adding a config's params would exceed the configured maximum.
     *
     * @param configs the lists of config names to be fetched
     * @param maxSize configurable maximum number of params that can be fetched in one call
     * @return nested lists of params to fetch, based on the size restriction
     */
    private ArrayList<Set<String>> getParamsToFetch(
            final Set<String> configs, long maxSize) {
        // Params of one config are never split, because the limit is checked once per config
        // before any of its params are added. A config larger than maxSize therefore still lands
        // whole in one batch, above the limit.
        final ArrayList<Set<String>> nestedParamsList = new ArrayList<>();
        Set<String> innerParamsList = new HashSet<>();
        // Which batch a config lands in depends on the iteration order of configs.
        for (String configName : configs) {
            Set<String> paramNames = mParamsMap.getParamNamesFromConfig(configName);
            // Example with maxSize 3 and configs of 2, 2 and 1 params in iteration order: 0+2
            // fits; 2+2 exceeds 3, so the first batch closes; then 2+1 equals 3 and fits. The
            // result is batches of 2 and 3 queries.
            if (innerParamsList.size() + paramNames.size() > maxSize) {
                nestedParamsList.add(innerParamsList);
                innerParamsList = new HashSet<>();
            }

            for (String paramName : paramNames) {
                ParamsMapEntry entry = mParamsMap.getEntry(paramName);
                // A param without a ParamsMap entry has no type, so it is left out of the batch
                // even though it counted toward the size check above.
                if (entry != null) {
                    int type = entry.paramType;
                    String queryString = getParamFetchQuery(paramName, type);
                    innerParamsList.add(queryString);
                }
            }
        }

        // Adds the last open batch only if it holds something, so an input with no params gives an
        // empty list.
        if (!innerParamsList.isEmpty()) {
            nestedParamsList.add(innerParamsList);
        }
        return nestedParamsList;
    }

    /**
     * Fetches the given configurationNames from MobileConfig and updates the in-memory state.
     *
     * @param configurationNames the names of the configurations to fetch
     * @param allConfigs {@code true} if all configs from {@code ParamsMap} should be fetched.
     * @param maxParams max number of params to fetch in a single batch
     * @param delayMillis delay between subsequent batched fetches
     * @return {@code true} If new values have been fetched.
     */
    public boolean fetchConfigs(
            Set<String> configurationNames,
            boolean allConfigs,
            long maxParams,
            long delayMillis,
            final MobileConfigBaseClient mobileConfig,
            final Map<String, String> consistencyTxnIDs) {
        boolean valuesFetched = false;

        // Log 'Configuration' names from configurationNames that aren't found in ParamsMap.
        final Set<String> missingConfigNames = new HashSet<>();
        // Missing names are only reported. They stay in the set and contribute no params, because
        // getParamNamesFromConfig returns an empty set for them.
        for (final String configName : configurationNames) {
            if (!mParamsMap.hasConfig(configName)) {
                missingConfigNames.add(configName);
            }
        }
        if (!missingConfigNames.isEmpty()) {
            DeviceConfigTelemetryLogger.logInternalError(
                    mContext,
                    "Configs not found in params_map asset ["
                            + String.join(",", missingConfigNames)
                            + "]");
        }

        // addAll writes into the caller's set, so configurationNames must be mutable; the caller
        // sees the added names, and the size logged at the end counts them too.
        if (allConfigs) {
            configurationNames.addAll(mParamsMap.getConfigNames());
        }

        final ArrayList<Set<String>> paramsToFetch =
                getParamsToFetch(configurationNames, maxParams);
        if (paramsToFetch.isEmpty()) {
            // Nothing to fetch; report that no values were fetched.
            return valuesFetched;
        }

        // Queries are distinct within a batch, but a param shared by configs in two batches is
        // counted once per batch.
        int uniqueParamsToFetch = 0;
        for (Set<String> batch : paramsToFetch) {
            uniqueParamsToFetch += batch.size();
        }
        final int batches = paramsToFetch.size();
        // elapsedRealtime keeps counting through device sleep, and the measured duration includes
        // the delays between batches.
        final long startTime = SystemClock.elapsedRealtime();
        boolean requiresRestart = false;

        for (int i = 0; i < paramsToFetch.size(); i++) {
            final Set<String> batch = paramsToFetch.get(i);
            // Batches run one after another on the calling thread, which blocks for about (batches
            // - 1) * delayMillis of sleeping plus the service calls.
            final Pair<Boolean, Boolean> fetchResult =
                    fetchConfigParams(batch, mobileConfig, consistencyTxnIDs);
            valuesFetched |= fetchResult.first;
            requiresRestart |= fetchResult.second;
            // Sleep for delayMillis between batches, but not after the last one.
            if (i + 1 < paramsToFetch.size()) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException exception) {
                    // An interruption only cuts this delay short; the loop carries on with the
                    // next batch.
                    continue;
                }
            }
        }

        final long fetchDuration = SystemClock.elapsedRealtime() - startTime;
        DeviceConfigTelemetryLogger.logClientFetchDuration(
                mContext,
                fetchDuration,
                allConfigs,
                configurationNames.size(),
                uniqueParamsToFetch,
                batches);
        // Written only when the debug flag is set; the trailing text depends on whether any update
        // asked for a restart.
        logMessageForMaui(
                "##Maui##: %s: Successfully fetched values. %s",
                mContext.getPackageName(),
                requiresRestart
                        ? "Restart app to get new values."
                        : "Values have been updated. No restart required.");

        // True when any update in any batch reported a changed value.
        return valuesFetched;
    }

    /**
     * Compares the freshly fetched value against the existing in-memory value. Logs when the
     * serialized values differ, when the returned value went stale, and when the sessionless
     * metadata does not match.
     *
     * @param fetchedParamName Name of the fetched parameter
     * @param fetchedValueInfo Fetched value information
     * @param fetchedValue The fetched value
     * @param fetchedSerializedValue The fetched serialized value
     * @param fetchedIsSessionless The sessionless metadata of the fetched value
     * @param fetchedMCSource The MC value source
     * @param fetchedServerEvalTimestamp The MC server evaluation timestamp
     * @param existingValueInfo The existing in-memory value information
     * @param <Type> The parameter type
     */
    private <Type> void logComparisonOfFetchWithInMemoryState(
            final String fetchedParamName,
            final MobileConfigValueInfo fetchedValueInfo,
            final Object fetchedValue,
            final String fetchedSerializedValue,
            final boolean fetchedIsSessionless,
            final MobileConfigValueSource fetchedMCSource,
            final long fetchedServerEvalTimestamp,
            final ValueInfo<Type> existingValueInfo) {
        // Null when nothing of this type is in memory for the param.
        String existingSerializedValue =
                existingValueInfo != null
                        ? existingValueInfo.mPairToReturn.mLoggingId
                        : null;

        // Compare serialized values across sessions
        if (fetchedSerializedValue != null) {
            if (DeviceConfigClientUtil.valueInfoIsDifferent(
                    existingValueInfo, fetchedValue, fetchedSerializedValue)) {
                DeviceConfigTelemetryLogger.logFetchConfigParamFromMobileConfig(
                        mContext,
                        fetchedParamName,
                        DeviceConfigClientUtil.getStringValue(existingValueInfo),
                        fetchedValue.toString(),
                        existingSerializedValue,
                        fetchedSerializedValue,
                        fetchedIsSessionless,
                        fetchedMCSource,
                        fetchedServerEvalTimestamp);
            }
        }

        // Compare the freshly fetched value against the existing in-memory value.
        if (existingValueInfo != null) {
            // Both checks below need an existing value, so a param seen for the first time is
            // never reported as stale or as a sessionless mismatch.
            if (DeviceConfigClientUtil.valueInfoIsDifferentFromReturnedAndSerializationValue(
                    existingValueInfo, fetchedValue, fetchedSerializedValue)) {
                ClientTelemetryHelper.logReturnedValueWentStale(
                        mContext, fetchedParamName, existingValueInfo, fetchedValueInfo);
            }
            if (existingValueInfo.mSessionless != fetchedIsSessionless) {
                DeviceConfigTelemetryLogger.logInternalParamError(
                        mContext,
                        "Fetched sessionless value of '"
                                + fetchedIsSessionless
                                + "' does not match"
                                + " in-memory state.",
                        fetchedParamName);
            }
        }
    }

    private void logMessageForMaui(String format, Object... args) {
        if (mIsDebugEnvironment) {
            // The format arguments are passed through to BLog.w under TAG; with the flag off, the
            // call does nothing.
            BLog.w(TAG, format, args);
        }
    }

    public void setIsDebugEnvironment(boolean isDebugEnvironment) {
        mIsDebugEnvironment = isDebugEnvironment;
    }
}
