/*
 * Static helpers that flatten the client's value records into the argument lists of
 * DeviceConfigTelemetryLogger; the private constructor keeps any instance from being made. Values
 * become text through String.valueOf, so a null value is logged as the text null.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.mobileconfigservice.client.base.MobileConfigValueInfo;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

/** Turns the client's value records into the arguments of the telemetry logger. */
public final class ClientTelemetryHelper {
  private ClientTelemetryHelper() {}

  /**
   * Logs the value already returned next to the fetched one: their values, logging ids and
   * sources, plus the fetched value's sessionless flag and server evaluation time, both read from
   * fetchedValueInfo, whose mValueSourceData must be non-null.
   */
  public static <T> void logReturnedValueWentStale(
      Context context,
      String paramName,
      ValueInfo<T> existingValueInfo,
      MobileConfigValueInfo fetchedValueInfo) {
    DeviceConfigTelemetryLogger.logReturnedValueWentStale(
        context,
        paramName,
        String.valueOf(existingValueInfo.getValueOnly()),
        String.valueOf(fetchedValueInfo.mValue),
        existingValueInfo.getLoggingId(),
        fetchedValueInfo.mLoggingId,
        existingValueInfo.getSource(),
        fetchedValueInfo.mValueSourceData.mValueSource,
        fetchedValueInfo.mIsSessionless,
        fetchedValueInfo.mValueSourceData.mServerEvaluationTimestamp);
  }

  /**
   * The source is logged twice, as the enum name from getSource and as the string
   * DeviceConfigClientUtil builds from the config value source; the boxed latencies pass through
   * as they are, and the policy gives its mode as text and its timeout.
   */
  public static <T> void logMDCFutureGetNewValue(
      Context context,
      ValueType valueType,
      String paramName,
      ValueLoggingIdPair<T> values,
      boolean sessionless,
      long elapsedTimeMs,
      long elapsedTimeMicroSeconds,
      Long completionLatencyMs,
      Long completionLatencyMicroSeconds,
      MDCGetPolicy policy) {
    DeviceConfigTelemetryLogger.logMDCFutureGetNewValue(
        context,
        valueType,
        paramName,
        String.valueOf(values.getValue()),
        values.getSource().name(),
        DeviceConfigClientUtil.getValueSourceString(values.getMobileConfigValueSource()),
        values.getServerEvalTimestamp(),
        elapsedTimeMs,
        elapsedTimeMicroSeconds,
        values.getLoggingId(),
        sessionless,
        values.getValuePropagationMechanism(),
        completionLatencyMs,
        completionLatencyMicroSeconds,
        policy.getMode().toString(),
        policy.getTimeoutInMs());
  }
}
