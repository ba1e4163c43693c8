/*
 * Each instance wraps one AnalyticsEvent, tags it with its sub event and side at construction,
 * lets callers add typed extras under fixed keys, and sends it on log(). The event class and the
 * logger class are both chosen by the same shouldUseCoreSdkTelemetry check. Core-SDK events
 * therefore go to the core-SDK logger and OS-SDK events to the OS-SDK one, as long as that check
 * gives the same answer at creation and at report time. log() itself does not consult mShouldLog,
 * so sampling only takes effect if callers check the flag first.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import android.content.Context;
import android.util.Log;

import com.facebook.mobileconfig.specifier.UniverseType;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import dorvonex.com.oculus.os.telemetry.AnalyticsEvent;
import dorvonex.com.oculus.os.telemetry.CoresdkAnalyticsEvent;
import dorvonex.com.oculus.os.telemetry.CoresdkUnifiedTelemetryLogger;
import dorvonex.com.oculus.os.telemetry.OssdkAnalyticsEvent;
import dorvonex.com.oculus.os.telemetry.OssdkUnifiedTelemetryLogger;
import dorvonex.com.oculus.os.telemetry.UnifiedTelemetryLogger;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One telemetry event of the device-config library. The sampling decision is made once, in the
 * constructor; callers set mShouldLogCalled before they read mShouldLog, fill in the fields they
 * have and call log(), which reports the event through the OS telemetry logger.
 */
public class DeviceConfigClientEvent {
    /**
     * One name for every event of this kind; sub event and side go out as extras, so readers
     * filter on those rather than on the name.
     */
    public static final String EVENT_NAME = "device_config_client_event";

    /**
     * True with probability samplingRate because nextFloat returns a value in [0, 1): a rate of
     * 0.25 gives true about a quarter of the time, 0 or below never, 1 or above always.
     */
    public boolean mShouldLog;
    /**
     * Neither set nor read by this class; it is state for callers alone.
     */
    public boolean mShouldLogCalled;

    private final Context mContext;
    /**
     * Kept for the object's lifetime, so extras set before log() accumulate on it and a second
     * log() resends them.
     */
    private final AnalyticsEvent mEvent;

    /**
     * Marks the event as the "service" side and uses only the sub event's use-case id; the
     * sampling rate comes from the caller, not from the sub event's rollout percent.
     */
    public DeviceConfigClientEvent(Context context, float samplingRate, DeviceConfigServiceSubEvent subEvent) {
        this(context, samplingRate, subEvent.mUseCaseId, "service");
    }

    public DeviceConfigClientEvent(Context context, float samplingRate, DeviceConfigClientSubEvent subEvent) {
        this(context, samplingRate, subEvent.mUseCaseId, "client");
    }

    private DeviceConfigClientEvent(Context context, float samplingRate, String subEvent, String side) {
        mContext = context;
        mShouldLog = ThreadLocalRandom.current().nextFloat() < samplingRate;
        mEvent = newAnalyticsEvent(EVENT_NAME);
        // Every setExtra call in this class passes the value first and the key second.
        mEvent.setExtra(subEvent, "sub_event");
        mEvent.setExtra(side, "event_side");
    }

    /**
     * Package-visible so the nested change-safety event builds its event with the same SDK choice.
     */
    static AnalyticsEvent newAnalyticsEvent(String name) {
        return UnifiedTelemetryLogger.shouldUseCoreSdkTelemetry()
                ? new CoresdkAnalyticsEvent(name)
                : new OssdkAnalyticsEvent(name);
    }

    static void report(Context context, AnalyticsEvent event) {
        // A fresh logger is built on every report; nothing is cached between calls.
        UnifiedTelemetryLogger logger = UnifiedTelemetryLogger.shouldUseCoreSdkTelemetry()
                ? new CoresdkUnifiedTelemetryLogger(context)
                : new OssdkUnifiedTelemetryLogger(com.lorletix.os.UnifiedTelemetryLogger.getInstance(context));
        // A RuntimeException from reporting is logged as a warning instead of reaching the caller
        // of log(); Errors are not caught.
        try {
            logger.reportEvent(event);
        } catch (RuntimeException e) {
            Log.w(DeviceConfigTelemetryLogger.TAG, "reportEvent failed", e);
        }
    }

    public void log() {
        // Read when logging, not at construction, so a process name set in between is the one that
        // gets reported.
        mEvent.setExtra(DeviceConfigTelemetryLogger.sProcessName, "process_name");
        report(mContext, mEvent);
    }

    public void setDebugOnlyJson(JSONObject json) {
        // A null object yields a null extra rather than the text "null"; the other setters that
        // turn objects into text use the same null guard.
        mEvent.setExtra(json == null ? null : json.toString(), "debug_only_json");
    }

    public void setDuration(long duration) {
        mEvent.setExtra(duration, "duration");
    }

    public void setErrorMessage(String errorMessage) {
        mEvent.setExtra(errorMessage, "error_message");
    }

    public void setException(Throwable e) {
        // Writes the full stack trace text under the key exception; setExceptionStackTraceOnly
        // writes the same text under a different key.
        mEvent.setExtra(e == null ? null : Log.getStackTraceString(e), "exception");
    }

    public void setExceptionStackTraceOnly(Throwable e) {
        mEvent.setExtra(e == null ? null : Log.getStackTraceString(e), "exception_stack_trace");
    }

    public void setExceptionSummary(Throwable e) {
        // Uses toString, which gives the class name and message without the stack, keeping this
        // extra short.
        mEvent.setExtra(e == null ? null : e.toString(), "exception_summary");
    }

    public void setFailureCount(int failureCount) {
        mEvent.setExtra(failureCount, "failure_count");
    }

    public void setInAutomation(boolean inAutomation) {
        mEvent.setExtra(inAutomation, "in_automation");
    }

    public void setIsSuccessful(boolean isSuccessful) {
        mEvent.setExtra(isSuccessful, "is_successful");
    }

    public void setLatency(long latency) {
        mEvent.setExtra(latency, "latency");
    }

    public void setLatencyMicroSeconds(long latency) {
        // Same kind of value as setLatency but stored under latency_us, so the caller must already
        // pass microseconds.
        mEvent.setExtra(latency, "latency_us");
    }

    public void setLoggingId(String loggingId) {
        mEvent.setExtra(loggingId, "logging_id");
    }

    public void setMobileConfigFetchRetryCount(int retryCount) {
        mEvent.setExtra(retryCount, "mobile_config_fetch_retry_count");
    }

    public void setOldLoggingId(String loggingId) {
        mEvent.setExtra(loggingId, "old_logging_id");
    }

    public void setOldValue(String value) {
        mEvent.setExtra(value, "old_value");
    }

    public void setOtaVersion(int otaVersion) {
        mEvent.setExtra(otaVersion, "ota_version");
    }

    public void setPackageNameTo(String packageName) {
        mEvent.setExtra(packageName, "package_name_to");
    }

    public void setParam(ValueType type, String paramName) {
        // Writes two extras: param_type from the type's text, and param_name through setParamName.
        mEvent.setExtra(type == null ? null : type.toString(), "param_type");
        setParamName(paramName);
    }

    public void setParamName(String paramName) {
        mEvent.setExtra(paramName, "param_name");
    }

    public void setProcessName(String processName) {
        // The key process_name_to differs from the process_name that log() writes, so setting this
        // never overwrites the reporting process's own name.
        mEvent.setExtra(processName, "process_name_to");
    }

    public void setServerEvalTimestamp(Long timestamp) {
        // Boxed, so a caller can pass null here.
        mEvent.setExtra(timestamp, "server_eval_timestamp");
    }

    public void setServicePushId(long id) {
        mEvent.setExtra(id, "service_push_id");
    }

    public void setSessionless(Boolean sessionless) {
        mEvent.setExtra(sessionless, "sessionless");
    }

    public void setSource(String source) {
        mEvent.setExtra(source, "source");
    }

    public void setStartTime(long startTime) {
        mEvent.setExtra(startTime, "start_time");
    }

    public void setUniverseType(UniverseType universeType) {
        mEvent.setExtra(universeType == null ? null : universeType.toString(), "universe_type");
    }

    public void setValue(String value) {
        mEvent.setExtra(value, "value");
    }

    public void setValuePropagationMechanism(ValuePropagationMechanism mechanism) {
        mEvent.setExtra(mechanism == null ? null : mechanism.toString(), "value_propagation_mechanism");
    }

    public void setValueSource(String valueSource) {
        mEvent.setExtra(valueSource, "value_source");
    }

    /** The result of a change-safety check, with the cases it compared. Not sampled. */
    public static class ChangeSafetyTestEvent {
        public static final String EVENT_NAME = "device_config_change_safety_test";

        private final Context mContext;
        private final AnalyticsEvent mEvent;

        public ChangeSafetyTestEvent(Context context, float samplingRate) {
            mContext = context;
            mEvent = newAnalyticsEvent(EVENT_NAME);
        }

        public void setMetadata(List<Metadata> metadata) {
            // Each entry becomes String.valueOf(m): a null entry turns into the text "null", and a
            // Metadata without its own toString gives the default class-and-hash text; a null list
            // still writes "[]".
            JSONArray array = new JSONArray();
            if (metadata != null) {
                for (Metadata m : metadata) {
                    array.put(String.valueOf(m));
                }
            }
            mEvent.setExtra(array.toString(), "metadata");
        }

        public void log(boolean passed) {
            // Both extras are written right before reporting, so every report carries passed and
            // the current process name.
            mEvent.setExtra(passed, "passed");
            mEvent.setExtra(DeviceConfigTelemetryLogger.sProcessName, "process_name");
            report(mContext, mEvent);
        }

        /** One compared case; the project creates none. */
        public static class Metadata {}
    }
}
