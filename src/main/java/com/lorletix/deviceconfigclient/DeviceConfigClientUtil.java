/*
 * Static helpers for the device config client. They resolve an application context that keeps
 * device-protected storage, and build a callable that creates a one-worker scheduled executor
 * whose threads are named with a "DC-" prefix and expire when idle. They also turn value sources
 * into enum names, read monotonic timestamps, and compare a ValueInfo's return and serialization
 * pairs with a candidate value and logging id. The class holds no state, so the methods can be
 * called in any order.
 */
package com.lorletix.deviceconfigclient;

import android.app.Application;
import android.content.Context;

import com.facebook.mobileconfig.factory.MobileConfigOptions;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.garsara.OutlinedStringBuilders;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class DeviceConfigClientUtil {
  public static final String TAG = "DeviceConfigClientUtil";

  public static final int ASYNC_WORKER_KEEP_ALIVE_TIME_SECONDS = 60;

  /**
   * Returns the device-protected variant only when the caller's context uses device-protected
   * storage and the application context does not, so storage access stays in the same area as the
   * caller's; otherwise it returns the plain application context.
   */
  public static Context getApplicationContextPreservingStorage(Context context) {
    Context appContext = context.getApplicationContext();

    if (context.isDeviceProtectedStorage() && !appContext.isDeviceProtectedStorage()) {
      // We need to use a device protected storage context from the Application context
      return appContext.createDeviceProtectedStorageContext();
    } else {
      return appContext;
    }
  }

  /**
   * Nothing is built until call() runs, and each call() creates a separate executor.
   */
  public static Callable<ScheduledExecutorService> getCreateThreadExecutorCallable(
      String threadName) {
    return new Callable<ScheduledExecutorService>() {
      @Override
      public ScheduledExecutorService call() {
        ThreadFactory factory =
            new ThreadFactory() {
              @Override
              public Thread newThread(Runnable r) {
                // With threadName "exposure", each worker is named "DC-exposure".
                return new Thread(r, OutlinedStringBuilders.concat("DC-", threadName));
              }
            };

        // A core size of 0 means no worker is kept while the queue is empty; the first scheduled
        // task starts one.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(0, factory);

        // Single Thread
        executor.setMaximumPoolSize(1);

        // Keep pool thread alive for 60 seconds before shutting down
        executor.setKeepAliveTime(
            DeviceConfigClientUtil.ASYNC_WORKER_KEEP_ALIVE_TIME_SECONDS, TimeUnit.SECONDS);
        // allowCoreThreadTimeOut(true) rejects a zero keep-alive time, so the 60-second keep-alive
        // must be set before this call.
        executor.allowCoreThreadTimeOut(true);

        return executor;
      }
    };
  }

  public static String getProcessName() {
    return Application.getProcessName();
  }

  /**
   * A null info yields null rather than the string "null"; a non-null info must carry a non-null
   * return value.
   */
  public static <Type> String getStringValue(ValueInfo<Type> info) {
    if (info == null) {
      return null;
    }

    return info.mPairToReturn.mValue.toString();
  }

  public static String getValueSourceString(MobileConfigOptions mobileConfigOptions) {
    return mobileConfigOptions.mValueSourceData.mValueSource.name();
  }

  public static String getValueSourceString(MobileConfigValueSource valueSource) {
    return valueSource.name();
  }

  public static String getValueSourceString(int valueSource) {
    return MobileConfigValueSource.fromInt(valueSource).name();
  }

  /**
   * System.nanoTime has an arbitrary origin, so only differences between two readings mean
   * anything; 1,500,000 ns becomes 1500 µs here and 1 ms, truncated, in getTimeInMillis.
   */
  public static long getTimeInMicros() {
    return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
  }

  public static long getTimeInMillis() {
    return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
  }

  /**
   * Returns true when there is no info, or when the stored return value or logging id differs;
   * values are compared with equals, so Integer 5 and Long 5 count as different.
   */
  public static <Type> boolean valueInfoIsDifferent(
      ValueInfo<Type> valueInfo, Object value, String loggingId) {
    return valueInfo == null
        || !valueInfo.mPairToReturn.mValue.equals(value)
        || !Objects.equals(valueInfo.mPairToReturn.mLoggingId, loggingId);
  }

  /**
   * True only for info whose return pair was actually returned and where the candidate differs
   * from both pairs. For example, with both pairs (5, "a"), the candidate (6, "a") gives true and
   * (5, "a") gives false.
   */
  public static <Type>
      boolean valueInfoIsDifferentFromReturnedAndSerializationValue(
          ValueInfo<Type> valueInfo, Object value, String loggingId) {
    return valueInfo != null
        && valueInfo.mPairToReturn.mReturned
        && (!Objects.equals(valueInfo.mPairForSerialization.mValue, value)
            || !Objects.equals(valueInfo.mPairForSerialization.mLoggingId, loggingId))
        && (!Objects.equals(valueInfo.mPairToReturn.mValue, value)
            || !Objects.equals(valueInfo.mPairToReturn.mLoggingId, loggingId));
  }
}
