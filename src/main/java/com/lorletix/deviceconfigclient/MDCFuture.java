/*
 * Wraps a CompletableFuture for one config parameter so that it completes only with a value whose
 * source the get policy accepts, and applies the policy's optional timeout at construction.
 * Producers call tryComplete, which checks the policy, or they call complete or
 * completeExceptionally directly; these record completion timestamps and the value pair before
 * completing the future. Consumers call get, which blocks, sends an exposure, logs first-return
 * telemetry and records the result in the debug cache. If anything is thrown while waiting or
 * logging, get returns the type's default value instead.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.os.StrictMode;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.debug.cache.DebugCache;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

@SuppressWarnings({"IdentityHashMapUsage", "UnnecessaryLambda"})
public class MDCFuture<T> {
  public final String mParamName;
  public final CompletableFuture<T> mFuture;
  public final TypeInfo<T> mTypeInfo;
  public final ExposureHandler mExposureHandler;
  public final DebugCache mDebugCache;
  public final Context mAppContext;
  public final ValueType mValueType;
  public final long mStartTimeInMillis;
  public final long mStartTimeInMicros;
  // Set by complete before the future completes; get treats a null here after a successful wait as
  // an error.
  public ValueLoggingIdPair<T> mCompletedValues;
  public Long mCompletionTimeInMillis;
  public Long mCompletionTimeInMicros;
  public final MDCGetPolicy mPolicy;
  public boolean mIsSessionless;

  public MDCFuture(
      TypeInfo<T> typeInfo,
      ValueType valueType,
      String paramName,
      CompletableFuture<T> future,
      MDCGetPolicy policy,
      ExposureHandler exposureHandler,
      DebugCache debugCache,
      Context appContext,
      long startTimeInMillis,
      long startTimeInMicros) {
    this.mTypeInfo = typeInfo;
    this.mValueType = valueType;
    this.mParamName = paramName;
    this.mIsSessionless = false;
    this.mFuture = future;
    // A null timeout means the future waits indefinitely. Otherwise orTimeout makes the future
    // complete with a TimeoutException after that many milliseconds (for example 1500 gives 1500
    // ms), which sends get to its default-value path.
    Number timeoutInMs = policy.getTimeoutInMs();
    if (timeoutInMs != null) {
      future.orTimeout(timeoutInMs.intValue(), TimeUnit.MILLISECONDS);
    }

    this.mPolicy = policy;
    this.mExposureHandler = exposureHandler;
    this.mDebugCache = debugCache;
    this.mAppContext = appContext;
    this.mStartTimeInMillis = startTimeInMillis;
    this.mStartTimeInMicros = startTimeInMicros;
  }

  // Returns false once the future is done, so the first accepted value wins and later ones are
  // rejected. ANY_VALUE_OK accepts every source. ANY_SERVER_VALUE_OK accepts only server-origin
  // sources or a cached entry; for example, source UNKNOWN with sourceName "SERVICE_FETCH" fails.
  private boolean evaluatePolicy(MobileConfigValueSource source, String sourceName) {
    if (mFuture.isDone()) {
      return false;
    }

    boolean passesPolicy = true;
    if (mPolicy.getMode() == MDCGetPolicy.Mode.ANY_SERVER_VALUE_OK) {
      boolean isValueFromServer =
          source == MobileConfigValueSource.SERVER
              || source == MobileConfigValueSource.DEFAULT__SERVER_RETURNED_NULL
              || source == MobileConfigValueSource.DEFAULT__SERVER_RETURNED_NULL_EMPTY_UNIT_ID
              || source == MobileConfigValueSource.MCS_CLIENT_OVERRIDE
              || source == MobileConfigValueSource.MCS_FORCE_DEFAULT;

      // Compares by enum name, so callers must pass Source.name() strings.
      boolean isValueFromCache = sourceName.equals(Source.CACHED.name());

      if (!isValueFromCache && !isValueFromServer) {
        passesPolicy = false;
      }
    }
    return passesPolicy;
  }

  public void complete(ValueLoggingIdPair<T> valuesToReturn, boolean sessionless) {
    // The pair and the timestamps are assigned before the future completes, so a thread that wakes
    // from get finds them set.
    this.mCompletedValues = valuesToReturn;
    this.mIsSessionless = sessionless;
    mCompletionTimeInMillis = DeviceConfigClientUtil.getTimeInMillis();
    mCompletionTimeInMicros = DeviceConfigClientUtil.getTimeInMicros();
    mFuture.complete(valuesToReturn.getValue());
    valuesToReturn.markAccessed();
  }

  // Leaves mCompletedValues null; get receives the exception from the future and returns the
  // default value.
  public void completeExceptionally(Exception exception) {
    mCompletionTimeInMillis = DeviceConfigClientUtil.getTimeInMillis();
    mCompletionTimeInMicros = DeviceConfigClientUtil.getTimeInMicros();
    mFuture.completeExceptionally(exception);
  }

  public T get() {
    T value;

    // Tells StrictMode that this call is slow, so its policies can flag it on threads they watch.
    StrictMode.noteSlowCall(
        "MDCFuture.get can require IO and take a long time to respond to API calls");

    try {
      value = mFuture.get();
      if (mCompletedValues != null) {
        // The exposure is sent on every successful get, not only the first.
        mExposureHandler.sendExposureToService(
            mParamName, mCompletedValues.getLoggingId(), mCompletedValues.getValue(), mValueType);
        // Telemetry fires only the first time this pair is returned; setAsReturned below stops
        // later calls on the same pair from logging again.
        if (!mCompletedValues.getReturned()) {
          // Both durations are measured from the moment the future was created, not from
          // completion.
          long timeSinceLogFired = DeviceConfigClientUtil.getTimeInMillis() - mStartTimeInMillis;
          long timeSinceLogFiredInMicros = DeviceConfigClientUtil.getTimeInMicros() - mStartTimeInMicros;
          ClientTelemetryHelper.logMDCFutureGetNewValue(
              mAppContext,
              mValueType,
              mParamName,
              mCompletedValues,
              mIsSessionless,
              timeSinceLogFired,
              timeSinceLogFiredInMicros,
              mCompletionTimeInMillis == null ? null : mCompletionTimeInMillis - mStartTimeInMillis,
              mCompletionTimeInMicros == null ? null : mCompletionTimeInMicros - mStartTimeInMicros,
              mPolicy);
          mCompletedValues.setAsReturned();
        }
      } else {
        // This error is caught by the catch below, so the caller still gets the default value.
        throw new AssertionError(
            "MDCFuture should complete successfully only if "
                + "there\'s an attached ValueLoggingIdPair.");
      }
      return mDebugCache.putAndReturn(mParamName, value, mCompletedValues.getSource().name());
    } catch (Throwable e) {
      // Any Throwable, including a timeout, exceptional completion or the assertion above, falls
      // back to the type's default supplier, which is keyed by param name.
      value = mTypeInfo.getDefaultSupplier().apply(mParamName);
      DeviceConfigTelemetryLogger.logGetLatestDefaultValue(
          mAppContext,
          mValueType,
          mParamName,
          String.valueOf(value),
          DeviceConfigClientUtil.getTimeInMillis() - mStartTimeInMillis,
          DeviceConfigClientUtil.getTimeInMicros() - mStartTimeInMicros,
          mPolicy.mMode.toString(),
          mPolicy.mTimeoutInMs,
          e);
      return mDebugCache.putAndReturn(mParamName, value, Source.DEFAULT_VALUE.name());
    }
  }

  public boolean isDone() {
    return mFuture.isDone();
  }

  // Runs the blocking get on CompletableFuture's default async executor, so the returned future
  // carries the same policy, default and logging behaviour as get.
  public CompletableFuture<T> toCompletableFuture() {
    return CompletableFuture.supplyAsync(
        new Supplier<T>() {
          @Override
          public T get() {
            return MDCFuture.this.get();
          }
        });
  }

  // Completes only when evaluatePolicy accepts the pair's source, and returns whether this call
  // completed the future.
  public boolean tryComplete(ValueLoggingIdPair<T> valuePair, boolean sessionless) {
    boolean shouldComplete =
        evaluatePolicy(valuePair.getMobileConfigValueSource(), valuePair.getSource().name());
    if (shouldComplete) {
      complete(valuePair, sessionless);
    }
    return shouldComplete;
  }

  // Same as the pair overload, but takes the source name and the sessionless flag from the
  // ValueInfo.
  public boolean tryComplete(ValueInfo<T> valueInfo) {
    boolean shouldComplete =
        evaluatePolicy(
            valueInfo.getValue().getMobileConfigValueSource(), valueInfo.getSource());
    if (shouldComplete) {
      complete(valueInfo.getValue(), valueInfo.getSessionless());
    }
    return shouldComplete;
  }
}
