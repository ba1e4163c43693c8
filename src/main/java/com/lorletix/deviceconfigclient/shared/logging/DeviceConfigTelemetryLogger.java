/*
 * Turns device-config client and service occurrences into telemetry events. Most methods construct
 * a DeviceConfigClientEvent from a rate value and a sub-event constant, then set its
 * mShouldLogCalled flag. Only when the event's mShouldLog flag is true do they fill in fields and
 * a debug-only JSON payload and call log(). The five rate fields, the process name and the OTA
 * version are static state shared by all callers. Each method reads the rate when it builds its
 * event and reads the other two while filling it, so a setter only affects events built after it
 * runs. Several methods also write a BLog line: some before the gate, so it appears whatever
 * mShouldLog says, and others only inside it. Thin wrappers (the DAT and DSAT token failures, the
 * emergency-push reboot variants and the two service-to-client push loggers) forward fixed
 * arguments to a shared method.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.metadata.ParamsMapEntry;
import com.facebook.mobileconfig.specifier.UniverseType;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so anything stored through the setters is shared by every later call in
 * the same process. Each logging method builds a fresh event object per call and keeps no
 * reference to it afterwards.
 */
public class DeviceConfigTelemetryLogger {
    /**
     * Used as the BLog tag for every local log line in this class. That includes JSON-construction
     * failures as well as error text mirrored from the events, so filtering on it gathers both
     * kinds of line.
     */
    public static final String TAG = "DeviceConfigTelemetryLogger";

    public static final boolean sDebugLogs = false;

    /**
     * Passed directly as the rate for events that do not read an adjustable field, such as cache
     * creation, broadcast status, debug-tool usage, push-to-client and startup timing. It is also
     * the initial value of every rate field except the debug one, which starts at 0.01.
     */
    public static final float LOGGING_RATE_NO_SAMPLING = 1;
    public static final String UNKNOWN_LOGGING_ID_FOR_SERVICE_VALUE =
          "unknown_logging_id_for_service_value";

    // sample rate for debug logs
    public static float sLoggingRateDebug = 0.01f;
    // sample rate for error logs
    public static float sLoggingRateError = LOGGING_RATE_NO_SAMPLING;
    // sample rate for exposure logs
    public static float sLoggingRateExposure = LOGGING_RATE_NO_SAMPLING;
    // sample rate for freshness logs
    public static float sLoggingRateFreshness = LOGGING_RATE_NO_SAMPLING;
    // sample rate for success logs
    public static float sLoggingRateSuccess = LOGGING_RATE_NO_SAMPLING;

    /**
     * Null until setProcessName receives a non-null name. It is read at fill time by the
     * fetch-from-MobileConfig, latest-default, new-value, value-failure and MDC-future new-value
     * events, so each of those carries whatever name is current when it fires.
     */
    public static String sProcessName;
    /**
     * Zero until setOtaVersion runs. It is attached to instance-creation, value-fetch and
     * subscribe events, but not by the String overload of logSubscribeFailure. A version set late
     * only shows on events filled afterwards.
     */
    public static int sOtaVersion;

    /**
     * Zero and negative inputs are ignored and leave the previous value in place, so a stored rate
     * stays positive. There is no upper clamp. The double is narrowed to float: 0.25 stays exactly
     * 0.25f, while 0.1 becomes the nearest float to 0.1. Events already built keep the rate they
     * read at construction.
     */
    public static void setDebugLogSamplingRate(double loggingRateDebug) {
        if (loggingRateDebug <= 0) {
            return;
        }
        sLoggingRateDebug = (float) loggingRateDebug;
    }

    /**
     * Same guard as the debug setter: an input of 0 or -1 is dropped and the field keeps its
     * previous value, which is LOGGING_RATE_NO_SAMPLING unless changed earlier. Most error-path
     * methods read this field when building their event.
     */
    public static void setErrorLogSamplingRate(double loggingRateError) {
        if (loggingRateError <= 0) {
            return;
        }
        sLoggingRateError = (float) loggingRateError;
    }

    /**
     * Read only by the exposure loggers: the two MobileConfig exposure calls, the two service-side
     * exposure calls and logSendExposure. A non-positive input leaves the existing value
     * untouched.
     */
    public static void setExposureLogSamplingRate(double loggingRateExposure) {
        if (loggingRateExposure <= 0) {
            return;
        }
        sLoggingRateExposure = (float) loggingRateExposure;
    }

    /**
     * Read by logGetNewValue, logMDCFutureGetNewValue and logReturnedValueWentStale. Non-positive
     * inputs are discarded, so the field keeps its previous value.
     */
    public static void setFreshnessLogSamplingRate(double loggingRateFreshness) {
        if (loggingRateFreshness <= 0) {
            return;
        }
        sLoggingRateFreshness = (float) loggingRateFreshness;
    }

    /**
     * Read by the success-style events: cache size, freeze and unfreeze, latest default value,
     * service value success, fetch success, service connected and subscribe success. Non-positive
     * inputs are discarded.
     */
    public static void setSuccessLogSamplingRate(double loggingRateSuccess) {
        if (loggingRateSuccess <= 0) {
            return;
        }
        sLoggingRateSuccess = (float) loggingRateSuccess;
    }

    /**
     * A null argument is ignored rather than clearing the field, so once a name is stored it can
     * only be replaced by another non-null name. Before the first non-null call, the events that
     * read it receive null.
     */
    public static void setProcessName(String processName) {
        if (processName != null) {
            sProcessName = processName;
        }
    }

    /**
     * Accepts any int, including zero and negatives, and overwrites the previous value
     * unconditionally. Events built after this call pick up the new value when they are filled.
     */
    public static void setOtaVersion(int otaVersion) {
        sOtaVersion = otaVersion;
    }

    /**
     * Shows the shape most methods here share. The event is built first, reading the rate field at
     * that moment. mShouldLogCalled is then set to true. Only if mShouldLog is true are fields
     * filled and log() called. This grant event uses the debug rate.
     */
    public static void logAccessGrantedToSystemApp(Context context, String packageName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.ACCESS_GRANTED_TO_SYSTEM_APP);
        clientEvent.mShouldLogCalled = true;

        // When mShouldLog is false nothing is attached and log() is not called, so the package
        // name argument is not examined at all on that path.
        if (clientEvent.mShouldLog) {
            clientEvent.setPackageNameTo(packageName);
            clientEvent.log();
        }
    }

    /**
     * Uses the error rate. Both the package name and the automation flag are attached only inside
     * the gate, and no local log line is written.
     */
    public static void logAttemptedServicePushToUnverifiedPackage(Context context,
                                                                  String packageName,
                                                                  boolean inAutomation) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.ATTEMPTED_SERVICE_PUSH_TO_UNVERIFIED_PACKAGE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setPackageNameTo(packageName);
            clientEvent.setInAutomation(inAutomation);
            clientEvent.log();
        }
    }

    /**
     * Shared body for logDatTokenFailure and logDsatTokenFailure, which differ only in the
     * sub-event and type string they pass. The caller picks the sub-event, so one body serves both
     * token kinds, all at the error rate.
     */
    public static void logAuthTokenFailure(Context context,
                                           String userMessage,
                                           Throwable e,
                                           DeviceConfigServiceSubEvent logSubEvent,
                                           String authTokenType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context, sLoggingRateError, logSubEvent);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            // StringBuilder(String) throws on a null userMessage, so callers must supply a message
            // whenever the event passes the gate. With e present the text becomes userMessage + "
            // Exception: " + e.getMessage(). For example, "refresh failed" with exception message
            // "timeout" gives "refresh failed Exception: timeout". A null exception message is
            // appended as the text "null".
            StringBuilder messageBuilder = new StringBuilder(userMessage);
            if (e != null) {
                // The throwable goes to setExceptionStackTraceOnly, while its message is folded
                // separately into the error text built alongside, so both reach the event.
                clientEvent.setExceptionStackTraceOnly(e);
                messageBuilder.append(" Exception: ");
                messageBuilder.append(e.getMessage());
            }
            clientEvent.setErrorMessage(messageBuilder.toString());
            clientEvent.log();
        }
    }

    /**
     * Uses the fixed rate 1 rather than a field, so no setter changes how this event is built. The
     * broadcast outcome is the only data attached, through setIsSuccessful.
     */
    public static void logBroadcastDeviceConfigStatus(Context context, boolean broadcastSuccess) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.BROADCAST_DEVICECONFIG_STATUS);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setIsSuccessful(broadcastSuccess);
            clientEvent.log();
        }
    }

    /**
     * Uses the debug rate, unlike most error-named methods, which use the error rate. The text is
     * stored through setErrorMessage and no local log line is written.
     */
    public static void logBuildVersionMapError(Context context, String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.BUILD_VERSION_MAP_ERROR);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * Built at the fixed rate 1 with no fields beyond the sub-event, so log() runs on the bare
     * event whenever mShouldLog is true.
     */
    public static void logCacheCreated(Context context) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigClientSubEvent.CACHE_CREATED);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.log();
        }
    }

    /**
     * Both numbers go into the debug-only JSON under camelCase keys rather than into dedicated
     * event fields. The event uses the success rate.
     */
    public static void logCacheSize(Context context, int cacheSize, int measurementDelayMs) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigClientSubEvent.CACHE_SIZE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("cacheSize", cacheSize);
                customData.put("measurementDelayMs", measurementDelayMs);
            } catch (JSONException e) {
                BLog.e(TAG, "logCacheSize hit JSONException", e);
            }
            clientEvent.setDebugOnlyJson(customData);

            clientEvent.log();
        }
    }

    /**
     * Records one exposure request at the exposure rate. sessionless is a boxed Boolean and is
     * handed to setSessionless as given, including null.
     */
    public static void logCallMobileConfigToLogExposure(Context context,
                                                        String loggingId,
                                                        Boolean sessionless) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateExposure,
                                          DeviceConfigClientSubEvent.CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.log();
        }
    }

    /**
     * Reuses the single-exposure sub-event, so single and batched calls share one event type and
     * differ only by the id string. String.join turns {"a","b"} into "a,b" and an empty array into
     * "". A null array throws once the event is gated in. No sessionless value is set on this
     * path.
     */
    public static void logCallMobileConfigToLogMultipleExposures(Context context,
                                                                 String[] loggingIds) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateExposure,
                                          DeviceConfigClientSubEvent.CALL_MOBILE_CONFIG_TO_LOG_EXPOSURE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setLoggingId(String.join(",", loggingIds));
            clientEvent.log();
        }
    }

    /**
     * Does not use the mShouldLog gate. A ChangeSafetyTestEvent is built at the fixed rate and
     * given the metadata list, and its own log(boolean) receives the validation outcome, so any
     * gating happens inside that nested type.
     */
    public static void logChangeSafetyTestEvent(
          Context context,
          boolean passedChangeValidation,
          List<DeviceConfigClientEvent.ChangeSafetyTestEvent.Metadata> crosscaseMetadata) {
        DeviceConfigClientEvent.ChangeSafetyTestEvent changeSafetyTestEvent =
              new DeviceConfigClientEvent.ChangeSafetyTestEvent(context, LOGGING_RATE_NO_SAMPLING);
        changeSafetyTestEvent.setMetadata(crosscaseMetadata);
        changeSafetyTestEvent.log(passedChangeValidation);
    }

    /**
     * The unit type goes into JSON, while the universe and exception use dedicated setters, all at
     * the error rate. The JSON is attached after the catch, so a failed put still leaves the other
     * fields in place.
     */
    public static void logClearChangeListenersError(Context context,
                                                    UniverseType universeType,
                                                    int unitType,
                                                    Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_CLEAR_CHANGE_LISTENERS_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logClearChangeListenersError: exception while constructing json. unitType: %d.",
                       exception,
                       unitType);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * The message is written to the local log before the gate, so it appears locally even when
     * mShouldLog is false.
     */
    public static void logClientAppVerificationError(Context context,
                                                     String packageName,
                                                     String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.CLIENT_APP_VERIFICATION_ERROR);
        BLog.e(TAG, userMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            // A null package name is skipped instead of being passed to setPackageNameTo. The
            // error text is still recorded.
            if (packageName != null) { clientEvent.setPackageNameTo(packageName); }
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * Elapsed time goes to setLatency. The fetch shape (full or partial, plus config, param and
     * batch counts) goes to snake_case JSON keys, at the debug rate.
     */
    public static void logClientFetchDuration(Context context,
                                              long elapsedTimeMs,
                                              boolean isFullFetch,
                                              int configCount,
                                              int paramCount,
                                              int batchCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.CLIENT_FETCH_DURATION);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("is_full_fetch", isFullFetch);
                customData.put("config_count", configCount);
                customData.put("param_count", paramCount);
                customData.put("batch_count", batchCount);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logClientFetchDuration: Exception while constructing json.",
                       exception);
            }
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Latency and the current sOtaVersion use event setters. The version, config-change mode, wait
     * condition, counts and added-params-map flag go into JSON, at the debug rate.
     */
    public static void logClientInstanceCreated(Context context,
                                                long elapsedTimeMs,
                                                String memoryStateSourceVersion,
                                                String onConfigChange,
                                                String getDeviceAPIwaitConditionType,
                                                int configCount,
                                                int paramCount,
                                                boolean hasAddedParamsMap) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.CLIENT_INSTANCE_CREATED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setOtaVersion(sOtaVersion);

            JSONObject customData = new JSONObject();
            try {
                customData.put("memoryStateSourceVersion", memoryStateSourceVersion);
                customData.put("onConfigChange", onConfigChange);
                customData.put("getDeviceAPIWaitCondition", getDeviceAPIwaitConditionType);
                customData.put("configCount", configCount);
                customData.put("paramCount", paramCount);
                customData.put("hasAddedParamsMap", hasAddedParamsMap);

                // Attached inside the try, so if any put fails no JSON is attached at all, unlike
                // the methods that attach after the catch. The event itself still reaches log().
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logClientInstanceCreated: exception while constructing json",
                       e);
            }
            clientEvent.log();
        }
    }

    /**
     * Shutdown carries no fields and is built at the debug rate.
     */
    public static void logClientInstanceShutDown(Context context) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.CLIENT_INSTANCE_SHUT_DOWN);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.log();
        }
    }

    /**
     * The version code arrives as a String and is stored as such, next to the check type in JSON.
     * The message goes through setErrorMessage, at the error rate.
     */
    public static void logClientNeedleCheckError(Context context,
                                                 String versionCode,
                                                 String needleCheckType,
                                                 String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.CLIENT_NEEDLE_CHECK_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("versionCode", versionCode);
                customData.put("needleCheckType", needleCheckType);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logClientNeedleCheckError hit JSONException",
                       exception);
            }
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * Built at the fixed rate 1. The notification source and config count go into JSON, which is
     * attached after the catch even if a put failed.
     */
    public static void logConfigChangeNotificationReceived(Context context,
                                                           String notificationSource,
                                                           int configCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigClientSubEvent.CONFIG_CHANGE_NOTIFICATION_RECEIVED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("notification_source", notificationSource);
                customData.put("config_count", configCount);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logConfigChangeNotificationReceived: Exception while constructing json.",
                       exception);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * valueSource.toString() is called inside the gate, so a null valueSource throws when the
     * event passes it. Of the methods taking a MobileConfigValueSource, only
     * logReturnedValueWentStale maps null to null. The event uses the debug rate.
     */
    public static void logConfigParamFromMobileConfigAccessor(Context context,
                                                              String paramName,
                                                              String paramValue,
                                                              String loggingId,
                                                              MobileConfigValueSource valueSource,
                                                              long serverEvalTimestamp,
                                                              UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.CONFIG_PARAM_FROM_MOBILE_CONFIG_ACCESSOR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(paramName);
            clientEvent.setValue(paramValue);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setValueSource(valueSource.toString());
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * Built at the fixed rate 1. correlation_id and label are put first, then metadata only when
     * non-null.
     */
    public static void logCorrelationMarker(Context context,
                                            String correlationId,
                                            String label,
                                            String metadata) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.CORRELATION_MARKER);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("correlation_id", correlationId);
                customData.put("label", label);
                if (metadata != null) {
                    // metadata must be the text of a JSON object: input such as "abc" or a JSON
                    // array makes this constructor throw JSONException. correlation_id and label
                    // are already in place by then, so the catch leaves them and the event still
                    // logs without metadata.
                    customData.put("metadata", new JSONObject(metadata));
                }
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logCorrelationMarker: Exception while constructing json.",
                       e);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Forwards to logAuthTokenFailure with the DAT sub-event, so the null and message-building
     * rules there apply unchanged.
     */
    public static void logDatTokenFailure(Context context, String userMessage, Throwable e) {
        logAuthTokenFailure(context,
                            userMessage,
                            e,
                            DeviceConfigServiceSubEvent.AUTH_TOKEN_FAILURE_DAT,
                            "DAT");
    }

    /**
     * Caller package, process and pid go into JSON, and the exception goes through setException,
     * at the error rate.
     */
    public static void logDeathRecipientRegistrationFailure(Context context,
                                                            Exception e,
                                                            String callerPackage,
                                                            String callerProcessName,
                                                            int callerPid) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.DEATH_RECIPIENT_REGISTRATION_FAILURE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("caller_package", callerPackage);
                customData.put("caller_process", callerProcessName);
                customData.put("caller_pid", callerPid);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logDeathRecipientRegistrationFailure: " +
                             "exception while constructing json for caller details (package=%s process=%s pid=%d)",
                       exception,
                       callerPackage,
                       callerProcessName,
                       callerPid);
            }
            clientEvent.setException(e);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();

            // This local error line sits inside the gate after log(), so it is written only when
            // mShouldLog is true, unlike the methods that log locally before the gate.
            BLog.e(TAG,
                   "Failed to register death recipient for caller (package=%s process=%s pid=%d)",
                   e,
                   callerPackage,
                   callerProcessName,
                   callerPid);
        }
    }

    /**
     * Built at the fixed rate 1. The command and source enum values are put into JSON as objects.
     */
    public static void logDebuggingToolUsage(Context context,
                                             Constants.DebugToolSource debugToolSource,
                                             Constants.DebugCommand debugCommand,
                                             String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigClientSubEvent.DEBUG_TOOLING_USAGE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            // A null or empty paramName leaves the param-name field unset rather than recording an
            // empty string.
            if ((paramName != null) && !paramName.isEmpty()) {
                clientEvent.setParamName(paramName);
            }

            JSONObject customData = new JSONObject();
            try {
                customData.put("debug_command", debugCommand);
                customData.put("debug_tool_source", debugToolSource);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logDebugToolingUsage: Exception while constructing json.",
                       exception);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Package name and result go to JSON at the debug rate. A missing exception is recorded as an
     * empty string, so the exception key is present either way.
     */
    public static void logDeleteV2Result(Context context,
                                         String packageName,
                                         String result,
                                         Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_DELETE_PARAMS_MAP_V2);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("package_name", packageName);
                customData.put("result", result);
                customData.put("exception", e != null ? e.toString() : "");
                if (e != null) {
                    // The local error line is written only when an exception was given and the
                    // event passed the gate.
                    BLog.e(TAG, "Error deleting V2: %s", e);
                }
            } catch (JSONException exception) {
                BLog.e(TAG, "logDeleteV2ParamsMapResult: exception while constructing json with: %s %s %s",
                       exception,
                       packageName, result, e);
            }
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Forwards to logAuthTokenFailure with the DSAT sub-event, so the same null and message rules
     * apply.
     */
    public static void logDsatTokenFailure(Context context, String userMessage, Throwable e) {
        logAuthTokenFailure(context,
                            userMessage,
                            e,
                            DeviceConfigServiceSubEvent.AUTH_TOKEN_FAILURE_DSAT,
                            "DSAT");
    }

    /**
     * Built at the fixed rate 1. The changed and pushed maps, the reboot set, the idle threshold
     * and both timestamps go into JSON.
     */
    public static void logEmergencyPushHandled(Context context,
                                               Map<Integer, Integer> configsChangedMap,
                                               Map<Integer, String> configsPushedToClients,
                                               Set<String> configsRequestingReboot,
                                               long idleDurationToRebootMinutes,
                                               long elapsedTimeMillisStart,
                                               long elapsedCurrentTimeMillis) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.EMERGENCY_PUSH_HANDLED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("configsChanged", configsChangedMap);
                customData.put("configsPushedToClients", configsPushedToClients);
                customData.put("configsRequestingReboot", configsRequestingReboot);
                customData.put("idleDurationToRebootMinutes", idleDurationToRebootMinutes);
                customData.put("elapsedStartTimeMillis", elapsedTimeMillisStart);
                customData.put("elapsedEndTimeMillis", elapsedCurrentTimeMillis);
                // Attached inside the try, so a failure in any put leaves the event without JSON
                // while log() still runs.
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logEmergencyPushHandled: exception while constructing json",
                       exception);
            }
            clientEvent.log();
        }
    }

    /**
     * One of four thin wrappers around logEmergencyPushRebootEvent that differ only in sub-event
     * and exception. No exception is passed, so the event carries just the two timestamps.
     */
    public static void logEmergencyPushPreReboot(Context context,
                                                 long elapsedTimeMillisStart,
                                                 long elapsedCurrentTimeMillis) {
        logEmergencyPushRebootEvent(context,
                                    DeviceConfigServiceSubEvent.EMERGENCY_PUSH_PRE_REBOOT,
                                    elapsedTimeMillisStart,
                                    elapsedCurrentTimeMillis,
                                    null);
    }

    /**
     * Same as the pre-reboot wrapper but with the pre-reboot-intent sub-event.
     */
    public static void logEmergencyPushPreRebootIntent(Context context,
                                                       long elapsedTimeMillisStart,
                                                       long elapsedCurrentTimeMillis) {
        logEmergencyPushRebootEvent(context,
                                    DeviceConfigServiceSubEvent.EMERGENCY_PUSH_PRE_REBOOT_INTENT,
                                    elapsedTimeMillisStart,
                                    elapsedCurrentTimeMillis,
                                    null);
    }

    /**
     * Same timestamps-only shape, with the reboot-canceled sub-event.
     */
    public static void logEmergencyPushRebootCanceled(Context context,
                                                      long elapsedTimeMillisStart,
                                                      long elapsedCurrentTimeMillis) {
        logEmergencyPushRebootEvent(context,
                                    DeviceConfigServiceSubEvent.EMERGENCY_PUSH_REBOOT_CANCELED,
                                    elapsedTimeMillisStart,
                                    elapsedCurrentTimeMillis,
                                    null);
    }

    /**
     * Shared body for the emergency-push reboot events. The caller picks the sub-event and the
     * fixed rate 1 applies to all of them. An exception is attached only when non-null; among the
     * wrappers, only the failure one supplies it.
     */
    public static void logEmergencyPushRebootEvent(Context context,
                                                   DeviceConfigServiceSubEvent subEventType,
                                                   long elapsedTimeMillisStart,
                                                   long elapsedCurrentTimeMillis,
                                                   Exception exception) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          subEventType);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("elapsedStartTimeMillis", elapsedTimeMillisStart);
                customData.put("elapsedCurrentTimeMillis", elapsedCurrentTimeMillis);
                // Attached inside the try, so a failed put means no JSON, while the exception and
                // log() below still run.
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logEmergencyPushRebootEvent: exception while constructing json",
                       e);
            }

            if (exception != null) {
                clientEvent.setException(exception);
            }

            clientEvent.log();
        }
    }

    /**
     * The only wrapper that forwards an exception, so reboot failures carry both the timestamps
     * and the exception.
     */
    public static void logEmergencyPushRebootFailure(Context context,
                                                     long elapsedTimeMillisStart,
                                                     long elapsedCurrentTimeMillis,
                                                     Exception exception) {
        logEmergencyPushRebootEvent(context,
                                    DeviceConfigServiceSubEvent.EMERGENCY_PUSH_REBOOT_FAILURE,
                                    elapsedTimeMillisStart,
                                    elapsedCurrentTimeMillis,
                                    exception);
    }

    /**
     * Marks the push as emergency by forwarding isEmergencyPush true, with inAutomation false and
     * no test UUID. The resulting JSON therefore holds only broadcastPermission and
     * isEmergencyPush.
     */
    public static void logEmergencyPushToClient(Context context,
                                                long servicePushId,
                                                String packageName,
                                                int broadcastPermission) {
        logPushConfigsFromServiceToClientInternal(context,
                                                  servicePushId,
                                                  packageName,
                                                  false, /*inAutomation*/
                                                  null,  /*testExecutionUUID*/
                                                  broadcastPermission,
                                                  true); /*isEmergencyPush*/
    }

    /**
     * Records the logging id that had an invalid format, at the error rate, with no local log
     * line.
     */
    public static void logExposureInvalidFormatError(Context context, String loggingId) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_EXPOSURE_INVALID_FORMAT_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLoggingId(loggingId);
            clientEvent.log();
        }
    }

    /**
     * The exception is attached through setException at the error rate, with no local log line.
     */
    public static void logFailureToReadCache(Context context, Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.FAILURE_TO_READ_CACHE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * The local line follows log() and sits inside the gate, so it is absent when mShouldLog is
     * false.
     */
    public static void logFailureToWriteCache(Context context, Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.FAILURE_TO_WRITE_CACHE);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.log();
            BLog.e(TAG, "write cache threw an exception.");
        }
    }

    /**
     * Records old and new values and logging ids side by side, plus the current sOtaVersion and
     * sProcessName, at the debug rate. valueSource must be non-null when the event is gated in,
     * because toString() is called on it.
     */
    public static void logFetchConfigParamFromMobileConfig(Context context,
                                                           String paramName,
                                                           String oldValue,
                                                           String newValue,
                                                           String oldLoggingId,
                                                           String newLoggingId,
                                                           boolean sessionless,
                                                           MobileConfigValueSource valueSource,
                                                           long serverEvalTimestamp) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.FETCH_CONFIG_PARAM_FROM_MOBILE_CONFIG);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(paramName);
            clientEvent.setOldValue(oldValue);
            clientEvent.setValue(newValue);
            clientEvent.setOldLoggingId(oldLoggingId);
            clientEvent.setLoggingId(newLoggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setValueSource(valueSource.toString());
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);

            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setProcessName(sProcessName);

            clientEvent.log();
        }
    }

    /**
     * Same shape as the fetch event minus the old values, timestamp and process data. valueSource
     * is dereferenced, so null is not accepted once gated in.
     */
    public static void logFetchUnexpectedValueSourceFromMobileConfig(Context context,
                                                                     String paramName,
                                                                     String value,
                                                                     String loggingId,
                                                                     boolean sessionless,
                                                                     MobileConfigValueSource valueSource) {

        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(
                    context,
                    sLoggingRateDebug,
                    DeviceConfigClientSubEvent.FETCH_UNEXPECTED_VALUE_SOURCE_FROM_MOBILE_CONFIG);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(paramName);
            clientEvent.setValue(value);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setValueSource(valueSource.toString());
            clientEvent.log();
        }
    }

    /**
     * packageName.equals is called inside the gate, so packageName must be non-null there.
     */
    public static void logFoundUnverifiedPackageParamsMapError(Context context,
                                                               String packageName,
                                                               String packageNameToDelete) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.FOUND_UNVERIFIED_PACKAGE_PARAMS_MAP_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            // The extra JSON is attached only when the two names differ: "a" and "b" attach
            // package_name_to_delete, while "a" and "a" attach nothing beyond the package name.
            if (!packageName.equals(packageNameToDelete)) {
                JSONObject customData = new JSONObject();
                try {
                    customData.put("package_name_to_delete", packageNameToDelete);
                } catch (JSONException exception) {
                    BLog.e(TAG,
                           "logFoundUnverifiedPackageParamsMapError: exception while constructing json: %s",
                           exception,
                           packageNameToDelete);
                }
                clientEvent.setDebugOnlyJson(customData);
            }

            clientEvent.setPackageNameTo(packageName);
            clientEvent.log();
        }
    }

    /**
     * The freezing id goes to JSON, while the type and name are combined through setParam, at the
     * success rate.
     */
    public static void logFreezeParamInService(Context context,
                                               String paramName,
                                               ValueType type,
                                               String value,
                                               String freezingID) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigServiceSubEvent.FREEZE_PARAM_IN_SERVICE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("freezingID", freezingID);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logFreezeParamInService: exception while constructing json",
                       exception);
            }
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * policyTimeoutInMs is a boxed Integer. When it is null, org.json's put(String, Object) stores
     * nothing under that key, so a missing policy simply omits it. Both millisecond and
     * microsecond latencies are recorded, along with sOtaVersion and sProcessName.
     */
    public static void logGetLatestDefaultValue(Context context,
                                                ValueType type,
                                                String paramName,
                                                String value,
                                                long elapsedTimeMs,
                                                long elapsedTimeMicroSeconds,
                                                String policyName,
                                                Integer policyTimeoutInMs,
                                                Throwable throwable) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigClientSubEvent.GET_DEFAULT_VALUE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("policyName", policyName);
                customData.put("policyTimeoutInMs", policyTimeoutInMs);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logGetLatestDefaultValue: Exception while constructing json.",
                       exception);
            }
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setLatencyMicroSeconds(elapsedTimeMicroSeconds);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setProcessName(sProcessName);
            clientEvent.setDebugOnlyJson(customData);
            // The throwable is attached only when present, so a successful lookup records no
            // exception field.
            if (throwable != null) {
                clientEvent.setException(throwable);
            }
            clientEvent.log();
        }
    }

    /**
     * The message is stored through setErrorMessage at the debug rate, with no local log line.
     */
    public static void logGetMultipleParamsInfo(Context context, String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_GET_MULTIPLE_PARAMS_INFO);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * Carries the fullest set of value-fetch fields at the freshness rate. serverEvalTimestamp and
     * sessionless are boxed and passed through as given, and valueSource arrives already as a
     * String. logMDCFutureGetNewValue builds the same sub-event with extra JSON.
     */
    public static void logGetNewValue(Context context,
                                      ValueType type,
                                      String paramName,
                                      String value,
                                      String source,
                                      String valueSource,
                                      Long serverEvalTimestamp,
                                      long elapsedTimeMs,
                                      long elapsedTimeMicroSeconds,
                                      String loggingId,
                                      Boolean sessionless,
                                      ValuePropagationMechanism valuePropagationMechanism) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateFreshness,
                                          DeviceConfigClientSubEvent.GET_NEW_VALUE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setSource(source);
            clientEvent.setValueSource(valueSource);
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setLatencyMicroSeconds(elapsedTimeMicroSeconds);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setValuePropagationMechanism(valuePropagationMechanism);
            clientEvent.setProcessName(sProcessName);
            clientEvent.log();
        }
    }

    /**
     * Type and name go through setParam together with value and universe, at the debug rate.
     */
    public static void logGetServiceDefaultValue(Context context,
                                                 ValueType type,
                                                 String paramName,
                                                 String value,
                                                 UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.GET_SERVICE_DEFAULT_VALUE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * Success counterpart of the service lookups, at the success rate, recording the source and
     * the server evaluation time.
     */
    public static void logGetServiceValueSuccess(Context context,
                                                 ValueType type,
                                                 String paramName,
                                                 String value,
                                                 String source,
                                                 long serverEvalTimestamp,
                                                 UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigServiceSubEvent.GET_SERVICE_VALUE_SUCCESS);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setSource(source);
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * The throwable is attached through setException at the error rate. No local log line is
     * written.
     */
    public static void logGetSharedPreferencesError(Context context, Throwable e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.SHARED_PREFERENCES_GET_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * The local error line is written before the gate and names the type and param in its format.
     * The event adds the OTA version and process name on top of the exception.
     */
    public static void logGetValueFailure(Context context,
                                          ValueType type,
                                          String paramName,
                                          Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.GET_VALUE_FAILURE);
        BLog.e(TAG, "get%s(%s) threw an exception", type, paramName, e);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParam(type, paramName);
            clientEvent.setException(e);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setProcessName(sProcessName);
            clientEvent.log();
        }
    }

    /**
     * Fields from the previous and new ParamsMapEntry are written under prev_ and new_ prefixes so
     * the two can be compared key by key. accessorInstanceId is stored as comparison_id, the key
     * logManagerInfoForInconsistencyAfterReinit also uses, so the two events can be joined.
     */
    public static void logInconsistentParamAfterReinitError(Context context,
                                                            long accessorInstanceId,
                                                            UniverseType universeType,
                                                            int unitType,
                                                            String paramName,
                                                            ParamsMapEntry prevParamsMapEntry,
                                                            ParamsMapEntry newParamsMapEntry) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_INCONSISTENT_PARAM_AFTER_REINIT_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("comparison_id", accessorInstanceId);
                customData.put("unit_type", unitType);

                // A null entry contributes no keys on its side. The prev and new blocks list the
                // same ten fields, so keep them in step when adding one.
                if (prevParamsMapEntry != null) {
                    customData.put("prev_param_type", prevParamsMapEntry.paramType);
                    customData.put("prev_unit_type", prevParamsMapEntry.unitType);
                    customData.put("prev_slot_id", prevParamsMapEntry.slotId);
                    customData.put("prev_param_index", prevParamsMapEntry.paramIndex);
                    customData.put("prev_config_index", prevParamsMapEntry.configIndex);
                    customData.put("prev_param_key", prevParamsMapEntry.key);
                    customData.put("prev_config_key", prevParamsMapEntry.configKey);
                    customData.put("prev_require_callsite_default",
                                   prevParamsMapEntry.requireCallsiteDefault);
                    customData.put("prev_std_default_value", prevParamsMapEntry.stdDefaultValue);
                    customData.put("prev_is_rn_param", prevParamsMapEntry.isRNParam);
                }

                if (newParamsMapEntry != null) {
                    customData.put("new_param_type", newParamsMapEntry.paramType);
                    customData.put("new_unit_type", newParamsMapEntry.unitType);
                    customData.put("new_slot_id", newParamsMapEntry.slotId);
                    customData.put("new_param_index", newParamsMapEntry.paramIndex);
                    customData.put("new_config_index", newParamsMapEntry.configIndex);
                    customData.put("new_param_key", newParamsMapEntry.key);
                    customData.put("new_config_key", newParamsMapEntry.configKey);
                    customData.put("new_require_callsite_default",
                                   newParamsMapEntry.requireCallsiteDefault);
                    customData.put("new_std_default_value", newParamsMapEntry.stdDefaultValue);
                    customData.put("new_is_rn_param", newParamsMapEntry.isRNParam);
                }
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logInconsistentParamAfterReinitError: exception while constructing json",
                       exception);
            }
            clientEvent.setParamName(paramName);
            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The local line is formatted as "message: name", so "Bad default" with "foo" prints "Bad
     * default: foo" before the gate.
     */
    public static void logIncorrectDefaultValue(Context context,
                                                String userMessage,
                                                String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INCORRECT_DEFAULT_VALUE);
        BLog.e(TAG, "%s: %s", userMessage, paramName);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * Same shape as the incorrect-default logger: a local line before the gate, then message and
     * param name on the event.
     */
    public static void logIncorrectTypeParam(Context context, String userMessage, String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INCORRECT_TYPE_PARAM);
        BLog.e(TAG, "%s: %s", userMessage, paramName);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * The message is written locally before the gate and stored through setErrorMessage inside it.
     */
    public static void logInternalError(Context context, String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INTERNAL_ERROR);

        BLog.e(TAG, userMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * Throwable overload: the throwable is attached via setException and no error-message text is
     * set.
     */
    public static void logInternalError(Context context, Throwable e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INTERNAL_ERROR);
        BLog.e(TAG, "Internal client error: ", e);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * Shares the INTERNAL_ERROR sub-event with both logInternalError overloads and
     * logUnknownMCType, but also records the param name.
     */
    public static void logInternalParamError(Context context, String userMessage, String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INTERNAL_ERROR);
        BLog.e(TAG, "%s: %s", userMessage, paramName);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * Uses the debug rate even though it writes a local error line. That line starts with the
     * sub-event constant formatted through %s.
     */
    public static void logInternalParamsMissing(Context context, String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.INTERNAL_PARAMS_MISSING);
        BLog.e(TAG, "%s: %s", DeviceConfigClientSubEvent.INTERNAL_PARAMS_MISSING, userMessage);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * The whole JSON, including its creation, is built and attached inside the try, so any failure
     * leaves the event without JSON. The snapshot map becomes a nested object and the missing list
     * an array.
     */
    public static void logInternalParamsSnapshot(Context context,
                                                 List<String> missingParams,
                                                 Map<String, String> paramsSnapshot) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.INTERNAL_PARAMS_SNAPSHOT);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            try {
                JSONObject customData = new JSONObject();
                customData.put("params_snapshot", new JSONObject(paramsSnapshot));
                customData.put("missing_params", new JSONArray(missingParams));
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logInternalParamsSnapshot: exception while constructing json",
                       exception);
            }
            clientEvent.log();
        }
    }

    /**
     * paramName appears only in the local line before the gate; the event records just the
     * message.
     */
    public static void logInvalidDefaultsFileHeader(Context context,
                                                    String userMessage,
                                                    String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INVALID_DEFAULTS_FILE_HEADER);
        BLog.e(TAG, "%s: %s", userMessage, paramName);
        clientEvent.mShouldLogCalled = true;

        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * The names are joined into one message: {"a","b"} becomes "Package names: [a, b]" and an
     * empty list "Package names: []". The event uses the debug rate.
     */
    public static void logInvalidPackageNamesForCallerError(Context context,
                                                            List<String> packageNames) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.INVALID_PACKAGE_NAMES_FOR_CALLER_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage("Package names: ["
                                        + String.join(", ", packageNames)
                                        + "]");
            clientEvent.log();
        }
    }

    /**
     * Service-side single exposure with the sessionless flag and universe type, at the exposure
     * rate.
     */
    public static void logLogExposureFromService(Context context,
                                                 String loggingId,
                                                 boolean sessionless,
                                                 UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateExposure,
                                          DeviceConfigServiceSubEvent.LOG_EXPOSURE_FROM_SERVICE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * Shares LOG_EXPOSURE_FROM_SERVICE with the single form. The ids are joined with commas, e.g.
     * {"x","y"} gives "x,y", and no sessionless value is set.
     */
    public static void logLogMultipleExposuresFromService(Context context,
                                                          String[] loggingIds,
                                                          UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateExposure,
                                          DeviceConfigServiceSubEvent.LOG_EXPOSURE_FROM_SERVICE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLoggingId(String.join(",", loggingIds));
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * The unit type and flow go into JSON. The universe and error text use dedicated setters, at
     * the error rate.
     */
    public static void logManagerCreationError(Context context,
                                               UniverseType universeType,
                                               int unitType,
                                               String errorMessage,
                                               String flow) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_CREATION_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
                customData.put("flow", flow);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logManagerCreationError: exception while constructing json. unitType: %d.",
                       exception,
                       unitType);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.setErrorMessage(errorMessage);
            clientEvent.log();
        }
    }

    /**
     * Only the unit type goes into JSON, alongside the universe type, at the error rate.
     */
    public static void logManagerDirDeletionError(Context context,
                                                  UniverseType universeType,
                                                  int unitType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_DIR_DELETION_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logManagerDirDeletionError: exception while constructing json with unitType: %d",
                       exception, unitType);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Companion to logInconsistentParamAfterReinitError, sharing the comparison_id key.
     */
    public static void logManagerInfoForInconsistencyAfterReinit(
          Context context,
          long accessorInstanceId,
          UniverseType universeType,
          int unitType,
          boolean areSchemaStringsEqual,
          boolean areSchemaHashesEqual,
          String prevSchemaString,
          String newSchemaString,
          String prevSchemaHash,
          String newSchemaHash,
          String prevPackageParsingOrder,
          String newPackageParsingOrder) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MANAGER_INFO_FOR_INCONSISTENCY_AFTER_REINIT);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("comparison_id", accessorInstanceId);
                customData.put("unit_type", unitType);
                customData.put("schema_strings_equal", areSchemaStringsEqual);
                customData.put("schema_hashes_equal", areSchemaHashesEqual);
                customData.put("prev_schema_string", prevSchemaString);
                // The new schema string and hash are added only when non-null. The prev values and
                // both parsing orders are put without a check.
                if (newSchemaString != null) {
                    customData.put("new_schema_string", newSchemaString);
                }
                customData.put("prev_schema_hash", prevSchemaHash);
                if (newSchemaHash != null) {
                    customData.put("new_schema_hash", newSchemaHash);
                }
                customData.put("prev_package_parsing_order", prevPackageParsingOrder);
                customData.put("new_package_parsing_order", newPackageParsingOrder);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logManagerInfoForInconsistencyAfterReinit: exception while constructing json",
                       exception);
            }
            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Built at the fixed rate 1. The flow type and unit, param, config and package counts go to
     * snake_case JSON keys.
     */
    public static void logManagerInitialization(Context context,
                                                String flowType,
                                                UniverseType universeType,
                                                int unitType,
                                                int paramCount,
                                                int configCount,
                                                int packageCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_MANAGER_INITIALIZATION);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("flow", flowType);
                customData.put("unit_type", unitType);
                customData.put("param_count", paramCount);
                customData.put("config_count", configCount);
                customData.put("package_count", packageCount);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logManagerInitialization: Exception while constructing json.",
                       exception);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The four difference collections go into JSON under shorter names. Merged-to-additional
     * differences use the managerMap prefix and the reverse direction uses additionalMaps.
     */
    public static void logMergedAndAdditionalParamsMapsOutOfSync(
          Context context,
          Set<String> inconsistentConfigsFromMergedParamsMapToAdditionalParamsMaps,
          Set<String> inconsistentConfigsFromAdditionalParamsMapsToMergedParamsMap,
          Map<String, Long> inconsistentParamsFromMergedParamsMapToAdditionalParamsMaps,
          Map<String, Long> inconsistentParamsFromAdditionalParamsMapsToMergedParamsMap,
          int unitType,
          boolean shouldReinitializeManagers,
          boolean hasReinitializationOccurred) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MERGED_AND_ADDITIONAL_PARAMS_MAPS_OUT_OF_SYNC);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("managerMapInconsistentConfigs",
                               inconsistentConfigsFromMergedParamsMapToAdditionalParamsMaps);

                customData.put("additionalMapsInconsistentConfigs",
                               inconsistentConfigsFromAdditionalParamsMapsToMergedParamsMap);

                customData.put("managerMapInconsistentParams",
                               inconsistentParamsFromMergedParamsMapToAdditionalParamsMaps);

                customData.put("additionalMapsInconsistentParams",
                               inconsistentParamsFromAdditionalParamsMapsToMergedParamsMap);

                customData.put("unitType", unitType);

                customData.put("shouldReinitializeManagers", shouldReinitializeManagers);
                customData.put("hasReinitializationOccurred", hasReinitializationOccurred);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logMergedAndAdditionalParamsMapsOutOfSync: exception while " +
                             "constructing json for unitType '%s'", exception,
                       unitType);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();

            // This warning sits inside the gate after log(), so it is written only when the event
            // passed the gate.
            BLog.w(TAG,
                   "Merged manager params map of unit type '%s' is out of sync with " +
                         "additional package params maps",
                   unitType);
        }
    }

    /**
     * The message is written locally before the gate. Inside it, the exception goes through
     * setExceptionStackTraceOnly.
     */
    public static void logMissingDefaultFile(Context context,
                                             String userMessage,
                                             Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.MISSING_DEFAULT_VALUES);

        BLog.e(TAG, userMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setExceptionStackTraceOnly(e);
            clientEvent.log();
        }
    }

    /**
     * The warning is written before the gate with the universe and unit type. isInUse is recorded
     * only in the JSON.
     */
    public static void logMissingFlatbufferHash(Context context,
                                                UniverseType universeType,
                                                int unitType,
                                                boolean isInUse) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MISSING_FLATBUFFER_HASH);
        BLog.w(TAG,
               "Unable to retrieve flatbuffer hash for manager. universeType: %s. unitType: %d.",
               universeType,
               unitType);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
                customData.put("isInUse", isInUse);
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logMissingFlatbufferHash: exception while constructing json. " +
                       "unitType: %d.", e, unitType);
            }
            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Records the message and param name at the error rate, with no local log line.
     */
    public static void logMissingParamFromServiceFetch(Context context,
                                                       String userMessage,
                                                       String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.MISSING_PARAM_FROM_SERVICE_FETCH);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * Same shape as the flatbuffer-hash logger, but its local line is an error rather than a
     * warning.
     */
    public static void logMissingParamsMapHashError(
          Context context,
          UniverseType universeType,
          int unitType,
          boolean isInUse) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_MISSING_PARAMS_MAP_HASH_ERROR);
        BLog.e(TAG,
               "Unable to retrieve params map hash for manager. universeType: %s. unitType: %d.",
               universeType,
               unitType);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
                customData.put("isInUse", isInUse);
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logMissingParamsMapHashError: exception while constructing json. " +
                             "unitType: %d.", e, unitType);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Same message building as logAuthTokenFailure: message "m" with throwable message "x" becomes
     * "m Exception: x". userMessage must be non-null once gated in. The local line before the gate
     * carries only the user message.
     */
    public static void logMobileConfigAccessorError(Context context,
                                                    String userMessage,
                                                    Throwable throwable) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_ERROR);

        BLog.e(TAG, userMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            StringBuilder messageBuilder = new StringBuilder(userMessage);
            if (throwable != null) {
                clientEvent.setExceptionStackTraceOnly(throwable);
                messageBuilder.append(" Exception: ");
                messageBuilder.append(throwable.getMessage());
            }

            clientEvent.setErrorMessage(messageBuilder.toString());
            clientEvent.log();
        }
    }

    /**
     * e.getMessage() is read inside the gate, so e must be non-null there. "load" with message
     * "io" becomes "load: io", and a null exception message gives "load: null".
     */
    public static void logMobileConfigClientError(Context context,
                                                  Exception e,
                                                  String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.MOBILE_CONFIG_CLIENT_ERROR);

        BLog.e(TAG, "MobileConfigClientError: exception=%s", e);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage + ": " + e.getMessage());
            clientEvent.setExceptionStackTraceOnly(e);
            clientEvent.log();
        }
    }

    /**
     * String overload: the local line and the event both carry only the user message.
     */
    public static void logMobileConfigClientError(Context context, String userMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.MOBILE_CONFIG_CLIENT_ERROR);

        BLog.e(TAG, "MobileConfigClientError: %s", userMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.log();
        }
    }

    /**
     * The fetch kind is the only JSON key, either "async" or "sync", and the JSON is attached
     * inside the try.
     */
    public static void logMobileConfigEmergencyFetchSessionbased(Context context,
                                                                 boolean isAsyncFetch,
                                                                 boolean isFetchSuccess,
                                                                 String userMessage,
                                                                 long elapsedTimeMillis,
                                                                 int retryCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_EMERGENCY_FETCH_SESSIONBASED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("fetchType", isAsyncFetch ? "async" : "sync");
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logMobileConfigEmergencyFetchSessionbased: exception while constructing json",
                       exception);
            }
            clientEvent.setIsSuccessful(isFetchSuccess);
            clientEvent.setDuration(elapsedTimeMillis);
            clientEvent.setMobileConfigFetchRetryCount(retryCount);
            // The user message is recorded only for a failed fetch, so successful fetches carry no
            // error text.
            if (!isFetchSuccess) {
                clientEvent.setErrorMessage(userMessage);
            }
            clientEvent.log();
        }
    }

    /**
     * The fixed local error line is written before the gate. The event carries only the retry
     * count.
     */
    public static void logMobileConfigFetchFailure(Context context, int retryCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_FAILURE);

        BLog.e(TAG, "Mobile Config fetch has failed");
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setMobileConfigFetchRetryCount(retryCount);
            clientEvent.log();
        }
    }

    /**
     * Config names are joined by Arrays.toString into the param-name field: {"a","b"} becomes "[a,
     * b]" and a null array becomes "null".
     */
    public static void logMobileConfigFetchOnConfigChanged(Context context, String[] configNames) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_ON_CONFIG_CHANGED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(Arrays.toString(configNames));
            clientEvent.log();
        }
    }

    /**
     * The warning is written before the gate and only on failure. The retry count fills the first
     * %s and the duration the second.
     */
    public static void logMobileConfigFetchSessionbased(Context context,
                                                        boolean success,
                                                        long duration,
                                                        int retryCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SESSIONBASED);

        if (!success) {
            BLog.w(TAG, "Mobile Config fetch sessionbased config has failed " +
                   "on %s retry in %s ms", retryCount, duration);
        }
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setIsSuccessful(success);
            clientEvent.setDuration(duration);
            clientEvent.setMobileConfigFetchRetryCount(retryCount);
            clientEvent.log();
        }
    }

    /**
     * Mirror of the sessionbased fetch logger with the sessionless sub-event and warning text.
     */
    public static void logMobileConfigFetchSessionless(Context context,
                                                       boolean success,
                                                       long duration,
                                                       int retryCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SESSIONLESS);

        if (!success) {
            BLog.w(TAG, "Mobile Config fetch sessionless config has failed " +
                   "on %s retry in %s ms", retryCount, duration);
        }
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setIsSuccessful(success);
            clientEvent.setDuration(duration);
            clientEvent.setMobileConfigFetchRetryCount(retryCount);
            clientEvent.log();
        }
    }

    /**
     * Records only the retry count at the success rate.
     */
    public static void logMobileConfigFetchSuccess(Context context, int retryCount) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_FETCH_SUCCESS);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setMobileConfigFetchRetryCount(retryCount);
            clientEvent.log();
        }
    }

    /**
     * Each optional part (entry fields, schema hash, version map) is added only when non-null, so
     * a call with all three null attaches an empty JSON object.
     */
    public static void logNeedleCheckError(Context context,
                                           String paramParamName,
                                           String userMessage,
                                           ParamsMapEntry paramsMapEntry,
                                           String schemaHash,
                                           Map<String, String> packageParamsMapVersionInfo) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_NEEDLE_CHECK_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                if (paramsMapEntry != null) {
                    customData.put("param_type", paramsMapEntry.paramType);
                    customData.put("unit_type", paramsMapEntry.unitType);
                    customData.put("param_slot_id", paramsMapEntry.slotId);
                    customData.put("param_index", paramsMapEntry.paramIndex);
                    customData.put("config_index", paramsMapEntry.configIndex);
                    customData.put("param_key", paramsMapEntry.key);
                    customData.put("config_key", paramsMapEntry.configKey);
                    customData.put("param_std_default_value", paramsMapEntry.stdDefaultValue);
                }
                if (schemaHash != null) {
                    customData.put("manager_schema_hash", schemaHash);
                }
                if (packageParamsMapVersionInfo != null) {
                    customData.put("package_params_map_version_info", packageParamsMapVersionInfo);
                }
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logNeedleCheckError: exception while constructing json",
                       exception);
            }

            clientEvent.setParamName(paramParamName);
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The message is written locally before the gate. The event records both the message and the
     * param name.
     */
    public static void logNotSubscribedError(Context context, String userMessage, String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.NOT_SUBSCRIBED);
        BLog.e(TAG, userMessage);

        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * Both defaults are Objects stored as given. A null default leaves its key out of the JSON.
     */
    public static void logOverlappingDefaultParameters(Context context,
                                                       String paramName,
                                                       Object baseParamDefaultValue,
                                                       Object addedParamDefaultValue) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.OVERLAPPING_BASE_AND_ADDED_DEFAULT_PARAMS_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("base_param_default_value", baseParamDefaultValue);
                customData.put("added_param_default_value", addedParamDefaultValue);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logOverlappingDefaultParameters: Exception while constructing json.",
                       exception);
            }
            clientEvent.setParamName(paramName);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The manager info string and the version map go into JSON at the debug rate.
     */
    public static void logPackageParamsMapVersionInfo(Context context,
                                                      Map<String, String> packageParamsMapVersions,
                                                      String managerInfo) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_PACKAGE_PARAMS_MAP_VERSION);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("manager_info", managerInfo);
                customData.put("pakcage_params_map_version_info", packageParamsMapVersions);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logPackageParamsMapVersionInfo: exception while constructing json: %s %s",
                       exception,
                       packageParamsMapVersions.size(), managerInfo);
            }
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * JSON is built only for emergency pushes and attached inside the try, so a normal push
     * carries no JSON. serverEvalTimestamp is boxed and passed on as given.
     */
    public static void logParamMissingFromServiceSidePush(Context context,
                                                          String paramName,
                                                          String value,
                                                          String loggingId,
                                                          boolean sessionless,
                                                          Long serverEvalTimestamp,
                                                          long servicePushId,
                                                          boolean isEmergencyPush) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.PARAM_MISSING_FROM_SERVICE_SIDE_PUSH);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            if (isEmergencyPush) {
                JSONObject customData = new JSONObject();
                try {
                    customData.put("isEmergencyPush", true);
                    clientEvent.setDebugOnlyJson(customData);
                } catch (JSONException exception) {
                    BLog.e(TAG,
                           "logParamMissingFromServiceSidePush: exception while constructing json with emergency push",
                           exception);
                }
            }
            clientEvent.setParamName(paramName);
            clientEvent.setValue(value);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.setServicePushId(servicePushId);
            clientEvent.log();
        }
    }

    /**
     * The error line is written before the gate. Both hashes and the in-use flag go only into the
     * JSON.
     */
    public static void logParamsMapFlatbufferHashMismatchError(
          Context context,
          UniverseType universeType,
          int unitType,
          String paramsMapHash,
          String flatbufferHash,
          boolean isInUse) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_PARAMS_MAP_FLATBUFFER_HASH_MISMATCH_ERROR);
        BLog.e(TAG,
               "Manager params map and flatbuffer have different hashes. " +
                     "universeType: %s. unitType: %d.",
               universeType, unitType);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("unitType", unitType);
                customData.put("paramsMapHash", paramsMapHash);
                customData.put("flatbufferHash", flatbufferHash);
                customData.put("isInUse", isInUse);
            } catch (JSONException e) {
                BLog.e(TAG,
                       "logParamsMapFlatbufferHashMismatchError: exception while " +
                             "constructing json. unitType: %d.", e, unitType);
            }

            clientEvent.setUniverseType(universeType);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The errorMessage argument is stored through setParamName rather than setErrorMessage, at the
     * fixed rate 1.
     */
    public static void logParamsRemovedFromCache(Context context, String errorMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigClientSubEvent.PARAMS_REMOVED_FROM_CACHE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(errorMessage);
            clientEvent.log();
        }
    }

    /**
     * Non-emergency entry point that forwards with isEmergencyPush false.
     */
    public static void logPushConfigsFromServiceToClient(Context context,
                                                         long servicePushId,
                                                         String packageName,
                                                         boolean inAutomation,
                                                         String testExecutionUUID,
                                                         int broadcastPermission) {
        logPushConfigsFromServiceToClientInternal(context,
                                                  servicePushId,
                                                  packageName,
                                                  inAutomation,
                                                  testExecutionUUID,
                                                  broadcastPermission,
                                                  false); /*isEmergencyPush*/
    }

    /**
     * Shared by the normal and emergency push loggers at the fixed rate 1. broadcastPermission is
     * put unconditionally. For example, inAutomation true, UUID "u1", permission 2 and a normal
     * push yield testExecutionUUID "u1" and broadcastPermission 2 with no emergency key.
     */
    public static void logPushConfigsFromServiceToClientInternal(
          Context context,
          long servicePushId,
          String packageName,
          boolean inAutomation,
          String testExecutionUUID,
          int broadcastPermission,
          boolean isEmergencyPush) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.PUSH_CONFIGS_TO_CLIENTS);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setServicePushId(servicePushId);
            clientEvent.setPackageNameTo(packageName);
            clientEvent.setInAutomation(inAutomation);

            JSONObject customData = new JSONObject();
            try {
                // The UUID is kept only for automated runs, so a UUID passed with inAutomation
                // false is dropped.
                if (inAutomation && (testExecutionUUID != null)) {
                    customData.put("testExecutionUUID", testExecutionUUID);
                }
                customData.put("broadcastPermission", broadcastPermission);
                if (isEmergencyPush) {
                    customData.put("isEmergencyPush", true);
                }
                // Attached inside the try, so a failed put leaves the event without JSON while
                // log() still runs.
                clientEvent.setDebugOnlyJson(customData);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logPushConfigsFromServiceToClient: exception while constructing " +
                       "json with test execution UUID: %s",
                       exception, testExecutionUUID);
            }
            clientEvent.log();
        }
    }

    /**
     * Old and new values and logging ids are recorded at the freshness rate. A null valueSource
     * becomes null instead of being dereferenced.
     */
    public static void logReturnedValueWentStale(Context context,
                                                 String paramName,
                                                 String oldValue,
                                                 String newValue,
                                                 String oldLoggingId,
                                                 String newLoggingId,
                                                 String source,
                                                 MobileConfigValueSource valueSource,
                                                 boolean sessionless,
                                                 long serverEvalTimestamp) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateFreshness,
                                          DeviceConfigClientSubEvent.RETURNED_VALUE_WENT_STALE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(paramName);
            clientEvent.setOldValue(oldValue);
            clientEvent.setValue(newValue);
            clientEvent.setOldLoggingId(oldLoggingId);
            clientEvent.setLoggingId(newLoggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setSource(source);
            clientEvent.setValueSource((valueSource == null) ? null : valueSource.toString());
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.log();
        }
    }

    /**
     * All five descriptors go into JSON at the debug rate. The event itself gets no dedicated
     * fields.
     */
    public static void logSaveParamsMapInAccessor(Context context,
                                                  String packageName,
                                                  String version,
                                                  String source,
                                                  String tag,
                                                  boolean v4OnlyEnabled) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SAVE_PARAMS_MAP);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("tag", tag);
                customData.put("version", version);
                customData.put("source", source);
                customData.put("package_name", packageName);
                customData.put("v4_only_enabled", v4OnlyEnabled);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logSaveParamsMapInAccessor: exception while constructing json with: %s %s " +
                       "%s %s",
                       exception,
                       tag, version, source, packageName);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Records the param, value, logging id and boxed sessionless flag at the exposure rate.
     */
    public static void logSendExposure(Context context,
                                       String paramName,
                                       String value,
                                       String loggingId,
                                       Boolean sessionless) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateExposure,
                                          DeviceConfigClientSubEvent.SEND_EXPOSURE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(paramName);
            clientEvent.setValue(value);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.log();
        }
    }

    /**
     * The param key is added only when paramName is non-null. The local error line comes after
     * log() inside the gate.
     */
    public static void logServiceCallerPidUnknown(Context context,
                                                  String methodName,
                                                  String paramName,
                                                  String callerPackage,
                                                  String callerProcess) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.CALLER_PID_UNKNOWN);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("method", methodName);
                if (paramName != null) {
                    customData.put("param", paramName);
                }
                customData.put("caller_package", callerPackage);
                customData.put("caller_process", callerProcess);
            } catch (JSONException exception) {
                BLog.e(TAG, "logServiceCallerPidUnknown: exception while constructing json" +
                       " with: method=%s param=%s callerPackage=%s callerProcess=%s",
                       exception,
                       methodName, paramName, callerPackage, callerProcess);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();

            BLog.e(TAG,
                   "Caller PID unknown. method=%s, param=%s, callerPackage=%s, callerProcess=%s",
                   methodName, paramName, callerPackage, callerProcess);
        }
    }

    /**
     * Same shape as the unknown-pid logger, with the pid recorded in place of the process name.
     */
    public static void logServiceCallerProcessUnknown(Context context,
                                                      String methodName,
                                                      String paramName,
                                                      String callerPackage,
                                                      int callerPid) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.CALLER_PROCESS_UNKNOWN);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("method", methodName);
                if (paramName != null) {
                    customData.put("param", paramName);
                }
                customData.put("caller_package", callerPackage);
                customData.put("caller_pid", callerPid);
            } catch (JSONException exception) {
                BLog.e(TAG, "logServiceCallerProcessUnknown: exception while constructing json" +
                       " with: method=%s param=%s callerPackage=%s callerPid=%d",
                       exception,
                       methodName, paramName, callerPackage, callerPid);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();

            BLog.e(TAG,
                   "Caller process unknown. method=%s, param=%s, callerPackage=%s, callerPid=%d",
                   methodName, paramName, callerPackage, callerPid);
        }
    }

    /**
     * Only the connection latency is attached, at the success rate.
     */
    public static void logServiceConnected(Context context, long elapsedTimeMs) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigClientSubEvent.SERVICE_CONNECTED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.log();
        }
    }

    /**
     * errorInfo appears only in the local log line written before the gate. The event gets the
     * throwable alone.
     */
    public static void logServiceInternalError(Context context,
                                               Throwable e,
                                               String errorInfo) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.INTERNAL_SERVICE_ERROR);
        BLog.e(TAG, "Internal service error: %s", e, errorInfo);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * String overload: the message is logged locally before the gate and stored through
     * setErrorMessage.
     */
    public static void logServiceInternalError(Context context, String errorMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.INTERNAL_SERVICE_ERROR);
        BLog.e(TAG, "Internal service error: %s", errorMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(errorMessage);
            clientEvent.log();
        }
    }

    /**
     * The message is written locally before the gate. The event records the message and the param
     * name.
     */
    public static void logServiceNotConnectedError(Context context,
                                                   String userMessage,
                                                   String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.SERVICE_NOT_CONNECTED);
        BLog.e(TAG, userMessage);

        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * The caller package and process go into JSON and the exception goes through setException, at
     * the error rate.
     */
    public static void logServiceOnConfigsChangedIPCError(Context context,
                                                          String callerPackage,
                                                          String callerProcess,
                                                          Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_SERVICE_ON_CONFIGS_CHANGED_IPC_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("calling_package", callerPackage);
                customData.put("calling_process", callerProcess);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logServiceOnConfigsChangedIPCError: callerPackage=%s callerProcess=%s exception=%s",
                       exception,
                       callerPackage, callerProcess, e.toString());
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.setException(e);
            clientEvent.log();
        }
    }

    /**
     * Uses the debug rate. The exception, package name and push id go on the event with no JSON.
     */
    public static void logServiceSidePushError(Context context,
                                               Throwable e,
                                               long servicePushId,
                                               String packageName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateDebug,
                                          DeviceConfigClientSubEvent.SERVICE_SIDE_PUSH_ERROR);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setException(e);
            clientEvent.setPackageNameTo(packageName);
            clientEvent.setServicePushId(servicePushId);
            clientEvent.log();
        }
    }

    /**
     * The local line is written before the gate. The event uses setExceptionSummary, unlike the
     * setException call most exception paths here use.
     */
    public static void logServiceSubscribeFailure(Context context, Exception e) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_FAILURE);
        BLog.e(TAG, "MCS subscribe() threw an exception", e);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setExceptionSummary(e);
            clientEvent.log();
        }
    }

    /**
     * elapsedTimeMs goes to latency, the boot delta to duration and the stage label to the
     * error-message field, at the fixed rate 1.
     */
    public static void logServiceTimeToStartup(Context context,
                                               long elapsedTimeMs,
                                               long bootStartTimeDeltaMs,
                                               String stage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.TIME_TO_STARTUP);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setDuration(bootStartTimeDeltaMs);
            clientEvent.setErrorMessage(stage);
            clientEvent.log();
        }
    }

    /**
     * The failed count goes through setFailureCount, while the success count and subscribe counter
     * go into JSON. This overload also attaches sOtaVersion, which the String overload does not.
     */
    public static void logSubscribeFailure(Context context,
                                           Exception e,
                                           int numFailedSubscribes,
                                           int numSuccessfulSubscribes,
                                           int subscribeCounter) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.SUBSCRIBE_FAILURE);

        BLog.e(TAG, "subscribe() threw an exception", e);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("subscribeSuccessCount", numSuccessfulSubscribes);
                customData.put("subscribe_counter", subscribeCounter);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logSubscribeFailure: Exception while constructing json.",
                       exception);
            }
            clientEvent.setException(e);
            clientEvent.setFailureCount(numFailedSubscribes);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * String overload: the local line reads "onFailure(message)" and the event gets the text
     * through setErrorMessage.
     */
    public static void logSubscribeFailure(Context context,
                                           String errorMessage,
                                           int numFailedSubscribes,
                                           int numSuccessfulSubscribes,
                                           int subscribeCounter) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.SUBSCRIBE_FAILURE);

        BLog.e(TAG, "onFailure(%s)", errorMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("subscribeSuccessCount", numSuccessfulSubscribes);
                customData.put("subscribe_counter", subscribeCounter);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logSubscribeFailure: Exception while constructing json.",
                       exception);
            }
            clientEvent.setErrorMessage(errorMessage);
            clientEvent.setFailureCount(numFailedSubscribes);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Mirrors the failure logger's JSON keys and adds the time taken as latency, at the success
     * rate.
     */
    public static void logSubscribeSuccess(Context context,
                                           int numFailedSubscribes,
                                           int numSuccessfulSubscribes,
                                           long timeTakenMs,
                                           int subscribeCounter) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigClientSubEvent.SUBSCRIBE_SUCCESS);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("subscribeSuccessCount", numSuccessfulSubscribes);
                customData.put("subscribe_counter", subscribeCounter);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logSubscribeSuccess: Exception while constructing json.",
                       exception);
            }
            clientEvent.setFailureCount(numFailedSubscribes);
            clientEvent.setLatency(timeTakenMs);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * universeType.toString() is called both in the catch and in the trailing local line, so
     * universeType must be non-null once the event passes the gate.
     */
    public static void logSubscribeWithInvalidUniverse(Context context,
                                                       UniverseType universeType,
                                                       String packageName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_SUBSCRIBE_WITH_INVALID_UNIVERSE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("universeType", universeType);
                customData.put("packageName", packageName);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logSubscribeWithInvalidUniverse: exception while constructing json " +
                       "for universe '%s' and package '%s'",
                       exception,
                       universeType.toString(), packageName);
            }

            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();

            BLog.e(TAG, "Received a subscribe request with invalid universe '%s' from package " +
                   "'%s'", universeType.toString(), packageName);
        }
    }

    /**
     * Mirror of logFreezeParamInService with the unfreeze sub-event, the same JSON key and the
     * success rate.
     */
    public static void logUnfreezeParamInService(Context context,
                                                 String paramName,
                                                 ValueType type,
                                                 String value,
                                                 String freezingID) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateSuccess,
                                          DeviceConfigServiceSubEvent.UNFREEZE_PARAM_IN_SERVICE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("freezingID", freezingID);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logFreezeParamInService: exception while constructing json",
                       exception);
            }
            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * The message embeds the raw type number, e.g. 7 gives "Unknown MC type 7", and is logged
     * locally before the gate under INTERNAL_ERROR.
     */
    public static void logUnknownMCType(Context context, int mcType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.INTERNAL_ERROR);

        String errorMessage = "Unknown MC type " + mcType;

        BLog.e(TAG, errorMessage);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(errorMessage);
            clientEvent.log();
        }
    }

    /**
     * A "message: name" local line is written before the gate, and both parts are stored on the
     * event.
     */
    public static void logUnknownParam(Context context, String userMessage, String paramName) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigClientSubEvent.UNKNOWN_PARAM);
        BLog.e(TAG, "%s: %s", userMessage, paramName);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setErrorMessage(userMessage);
            clientEvent.setParamName(paramName);
            clientEvent.log();
        }
    }

    /**
     * The errorMessage argument is stored through setParamName, next to the universe type, at the
     * error rate.
     */
    public static void logUnsupportedUniverseType(Context context,
                                                  String errorMessage,
                                                  UniverseType universeType) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateError,
                                          DeviceConfigServiceSubEvent.INVALID_UNIVERSE_TYPE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setParamName(errorMessage);
            clientEvent.setUniverseType(universeType);
            clientEvent.log();
        }
    }

    /**
     * Records a service push processed on the client at the fixed rate 1. Push id, start time,
     * duration, outcome, automation flag and error text are set on the event.
     */
    public static void logClientProcessesServicePush(Context context,
                                                     long servicePushId,
                                                     long startTimeMillis,
                                                     long durationMillis,
                                                     boolean success,
                                                     boolean isEmergencyPush,
                                                     boolean inAutomation,
                                                     String testExecutionUUID,
                                                     String errorMessage) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigClientSubEvent.RECEIVE_CONFIGS_FROM_SERVICE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            clientEvent.setServicePushId(servicePushId);
            clientEvent.setStartTime(startTimeMillis);
            clientEvent.setDuration(durationMillis);
            clientEvent.setIsSuccessful(success);
            clientEvent.setInAutomation(inAutomation);
            clientEvent.setErrorMessage(errorMessage);

            JSONObject customData = new JSONObject();
            // Tracks whether any key was added, so JSON is attached only when it has content. With
            // inAutomation false and isEmergencyPush false no JSON is attached, unlike the
            // push-to-client logger, which always has broadcastPermission.
            boolean hasCustomData = false;
            // As in the push-to-client logger, the UUID is kept only when the run is automated and
            // the UUID is present.
            if (inAutomation && (testExecutionUUID != null)) {
                try {
                    customData.put("testExecutionUUID", testExecutionUUID);
                    hasCustomData = true;
                } catch (JSONException exception) {
                    BLog.e(TAG,
                           "logClientProcessesServicePush: exception while constructing json" +
                           " with test execution UUID: %s",
                           exception,
                           testExecutionUUID);
                }
            }

            if (isEmergencyPush) {
                try {
                    customData.put("isEmergencyPush", true);
                    hasCustomData = true;
                } catch (JSONException exception) {
                    BLog.e(TAG,
                           "logClientProcessesServicePush: exception while constructing json" +
                           " with emergency push",
                           exception);
                }
            }
            if (hasCustomData) {
                clientEvent.setDebugOnlyJson(customData);
            }
            clientEvent.log();
        }
    }

    /**
     * The offsets are computed before the event is built, so they are evaluated even when
     * mShouldLog turns out false. With init 1000, start 1500, end 1800, first wifi -1 and last
     * wifi 1700, the JSON holds 500, 800, -1, 100 and a duration of 300.
     */
    public static void logTimeToFirstSessionlessFetch(Context context,
                                                      long mobileConfigAccessorInitTime,
                                                      long sessionlessFetchStartTime,
                                                      long sessionlessFetchEndTime,
                                                      long firstWifiConnectionTime,
                                                      long lastWifiConnectionTime,
                                                      String sourceOfFetch) {

        long startInMillisSinceAccessorInit =
              sessionlessFetchStartTime - mobileConfigAccessorInitTime;
        long endInMillisSinceAccessorInit =
              sessionlessFetchEndTime - mobileConfigAccessorInitTime;

        // -1 marks a connection time that is not known
        long startInMillisSinceFirstWifiConnection =
              (firstWifiConnectionTime != -1) ?
                    sessionlessFetchStartTime - firstWifiConnectionTime
                    : firstWifiConnectionTime;

        // The last-connection offset is measured from the fetch end, while the first-connection
        // offset is measured from the fetch start.
        long endInMillisSinceLastWifiConnection =
              (lastWifiConnectionTime != -1) ?
                    sessionlessFetchEndTime - lastWifiConnectionTime
                    : lastWifiConnectionTime;
        long durationInMillis =
              sessionlessFetchEndTime - sessionlessFetchStartTime;

        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONLESS_FETCH);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("startElapsedMillisSinceAccessorInit",
                               startInMillisSinceAccessorInit);
                customData.put("endElapsedMillisSinceAccessorInit", endInMillisSinceAccessorInit);
                customData.put("startElapsedMillisSinceWifiConnection",
                               startInMillisSinceFirstWifiConnection);
                customData.put("endElapsedMillisSinceWifiConnection",
                               endInMillisSinceLastWifiConnection);
                customData.put("fetchDurationMillis", durationInMillis);
                customData.put("fetchMethod", sourceOfFetch);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logTimeToFirstSessionlessFetch: exception while constructing json",
                       exception);
            }
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Per-channel counts for AIDL and content-observer notification, plus the totals, go to JSON.
     * The elapsed time goes to latency, at the fixed rate 1.
     */
    public static void logConfigChangeNotificationDispatched(
          Context context,
          int processesNotifiedViaAidlCount,
          int aidlFailuresCount,
          int groupedConfigsNotifiedViaAidlCount,
          int processesNotifiedViaContentObserverCount,
          int contentObserverFailuresCount,
          int groupedConfigsNotifiedViaContentProviderCount,
          int contentProviderNotificationsQueued,
          int totalNotifiedProcesses,
          int totalNotifiedConfigs,
          long elapsedTimeMs) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.CONFIG_CHANGE_NOTIFICATION_DISPATCHED);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("aidl_process_notified_count", processesNotifiedViaAidlCount);
                customData.put("aidl_process_failure_count", aidlFailuresCount);
                customData.put("aidl_config_count", groupedConfigsNotifiedViaAidlCount);
                customData.put("content_observer_process_notified_count",
                               processesNotifiedViaContentObserverCount);
                customData.put("content_observer_process_failure_count",
                               contentObserverFailuresCount);
                customData.put("content_observer_config_count",
                               groupedConfigsNotifiedViaContentProviderCount);
                customData.put("content_observer_notification_count",
                               contentProviderNotificationsQueued);
                customData.put("total_process_count", totalNotifiedProcesses);
                customData.put("total_config_count", totalNotifiedConfigs);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logConfigChangeNotificationDispatched: Exception while constructing json.",
                       exception);
            }

            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Builds the same GET_NEW_VALUE sub-event at the freshness rate as logGetNewValue, with
     * identical event fields plus JSON for completion latency, policy name and deadline. Null
     * boxed values leave their keys out. Its JSON failure line is prefixed logGetNewValue, so such
     * a line may come from either method.
     */
    public static void logMDCFutureGetNewValue(Context context,
                                               ValueType type,
                                               String paramName,
                                               String value,
                                               String source,
                                               String valueSource,
                                               Long serverEvalTimestamp,
                                               long elapsedTimeMs,
                                               long elapsedTimeMicroSeconds,
                                               String loggingId,
                                               Boolean sessionless,
                                               ValuePropagationMechanism valuePropagationMechanism,
                                               Long completionLatencyMs,
                                               Long completionLatencyMicroSeconds,
                                               String policyName,
                                               Integer deadline) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          sLoggingRateFreshness,
                                          DeviceConfigClientSubEvent.GET_NEW_VALUE);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            JSONObject customData = new JSONObject();
            try {
                customData.put("completionLatencyMs", completionLatencyMs);
                customData.put("completionLatencyMicroSeconds", completionLatencyMicroSeconds);
                customData.put("policyName", policyName);
                customData.put("policyTimeoutInMs", deadline);
            } catch (JSONException exception) {
                BLog.e(TAG, "logGetNewValue: Exception while constructing json.", exception);
            }

            clientEvent.setParam(type, paramName);
            clientEvent.setValue(value);
            clientEvent.setSource(source);
            clientEvent.setValueSource(valueSource);
            clientEvent.setServerEvalTimestamp(serverEvalTimestamp);
            clientEvent.setLatency(elapsedTimeMs);
            clientEvent.setLatencyMicroSeconds(elapsedTimeMicroSeconds);
            clientEvent.setLoggingId(loggingId);
            clientEvent.setSessionless(sessionless);
            clientEvent.setOtaVersion(sOtaVersion);
            clientEvent.setValuePropagationMechanism(valuePropagationMechanism);
            clientEvent.setProcessName(sProcessName);
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }

    /**
     * Computes the same offsets as the sessionless variant plus two relative to session events,
     * but inside the gate, so nothing is computed when mShouldLog is false. Any -1 time passes
     * straight through: firstSessionEventTime -1 yields -1 for startElapsedMillisSinceLoginEvent.
     */
    public static void logTimeToFirstSessionbasedFetch(Context context,
                                                       long mobileConfigAccessorInitTime,
                                                       long sessionbasedFetchStartTime,
                                                       long sessionbasedFetchEndTime,
                                                       long firstWifiConnectionTime,
                                                       long lastWifiConnectionTime,
                                                       long firstSessionEventTime,
                                                       long lastSessionEventTime,
                                                       String sourceOfFetch) {
        DeviceConfigClientEvent clientEvent =
              new DeviceConfigClientEvent(context,
                                          LOGGING_RATE_NO_SAMPLING,
                                          DeviceConfigServiceSubEvent.MOBILE_CONFIG_ACCESSOR_TIME_TO_FIRST_SESSIONBASED_FETCH);
        clientEvent.mShouldLogCalled = true;
        if (clientEvent.mShouldLog) {
            long startInMillisSinceAccessorInit =
                  sessionbasedFetchStartTime - mobileConfigAccessorInitTime;
            long endInMillisSinceAccessorInit =
                  sessionbasedFetchEndTime - mobileConfigAccessorInitTime;

            // -1 marks an event time that is not known
            long startInMillisSinceFirstWifiConnection = (firstWifiConnectionTime != -1) ?
                  sessionbasedFetchStartTime - firstWifiConnectionTime
                  : firstWifiConnectionTime;

            long endInMillisSinceLastWifiConnection = (lastWifiConnectionTime != -1) ?
                  sessionbasedFetchEndTime - lastWifiConnectionTime
                  : lastWifiConnectionTime;

            // The session-event offsets are stored under LoginEvent keys. The first is measured
            // from the fetch start and the last from the fetch end, e.g. start 1500 with first
            // event 1200 gives 300.
            long startInMillisSinceFirstSessionEvent = (firstSessionEventTime != -1) ?
                  sessionbasedFetchStartTime - firstSessionEventTime
                  : firstSessionEventTime;

            long endInMillisSinceLastSessionEvent = (lastSessionEventTime != -1) ?
                  sessionbasedFetchEndTime - lastSessionEventTime
                  : lastSessionEventTime;

            // With start 1500 and end 1800 the duration is 300, the same formula the sessionless
            // variant uses.
            long durationInMillis = sessionbasedFetchEndTime - sessionbasedFetchStartTime;

            JSONObject customData = new JSONObject();
            try {
                customData.put("startElapsedMillisSinceAccessorInit",
                               startInMillisSinceAccessorInit);
                customData.put("endElapsedMillisSinceAccessorInit", endInMillisSinceAccessorInit);
                customData.put("startElapsedMillisSinceWifiConnection",
                               startInMillisSinceFirstWifiConnection);
                customData.put("endElapsedMillisSinceWifiConnection",
                               endInMillisSinceLastWifiConnection);
                customData.put("startElapsedMillisSinceLoginEvent",
                               startInMillisSinceFirstSessionEvent);
                customData.put("endElapsedMillisSinceLoginEvent",
                               endInMillisSinceLastSessionEvent);
                customData.put("fetchDurationMillis", durationInMillis);
                customData.put("fetchMethod", sourceOfFetch);
            } catch (JSONException exception) {
                BLog.e(TAG,
                       "logTimeToFirstSessionbasedFetch: exception while constructing json",
                       exception);
            }
            clientEvent.setDebugOnlyJson(customData);
            clientEvent.log();
        }
    }
}
