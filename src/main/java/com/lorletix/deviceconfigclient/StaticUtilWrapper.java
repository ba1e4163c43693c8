/*
 * Groups thin static wrappers around clocks, randomness, the build type, main-thread posting,
 * sleeping and factory callables. Most methods forward to a single call with little logic of their
 * own.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.common.preconditions.Preconditions;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;

/** A wrapper around static utility calls. */
public class StaticUtilWrapper {

    public static final String TAG = "StaticUtilWrapper";

    public static APIPicker createAPIPicker(
            final Context context,
            final String tag,
            final Callable<Boolean> useScheduledThreadService) {
        return new APIPicker(context, tag, useScheduledThreadService);
    }

    public static ScheduledExecutorService createThreadExecutor(
            final String nullabilityHelper, final Callable<ScheduledExecutorService> callable) {
        // Calls the factory once. A null result fails the precondition check, and that failure or
        // any exception from the callable is rethrown wrapped in a RuntimeException.
        try {
            ScheduledExecutorService ret = callable.call();
            Preconditions.checkNotNull(ret);
            return ret;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static long getNanoTime() {
        return System.nanoTime();
    }

    public static DeviceConfigClient getNewDeviceConfigClient(
            final Context context,
            final IDeviceConfigOtaHelper otaHelper,
            final Callable<DeviceConfigClient> callable) {
        // Same pattern as createThreadExecutor: a null result or any thrown exception surfaces as
        // a RuntimeException.
        try {
            final DeviceConfigClient ret = callable.call();
            Preconditions.checkNotNull(ret);
            return ret;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static OutputStreamWriter getStreamWriter(FileOutputStream outputStream) {
        return new OutputStreamWriter(outputStream);
    }

    public static long getSystemUptimeMillis() {
        // On Android this uptime does not advance while the device is in deep sleep, unlike
        // elapsedRealtime.
        return SystemClock.uptimeMillis();
    }

    public static ThreadLocalRandom getThreadLocalRandomCurrent() {
        return ThreadLocalRandom.current();
    }

    public static boolean isUserBuild() {
        // Putting the constant first means a null Build.TYPE returns false instead of throwing.
        return "user".equals(Build.TYPE);
    }

    /** Used to turn background thread work into main thread work */
    public static void postRunnableToMainThread(final Context context, final Runnable runnable) {
        Looper mainLooper = context.getMainLooper();
        // The runnable is queued on the main looper, and this method returns at once without
        // waiting for it to run.
        new Handler(mainLooper).post(runnable);
    }

    public static void shutdownExecutor(
            final ScheduledExecutorService scheduledExecutorService, final Runnable callable) {
        // Runs the given runnable directly on the calling thread.
        callable.run();
    }

    /**
     * Sleeps for the given time, ignoring interruption.
     *
     * @param millis the time in milliseconds to be slept.
     */
    public static void sleep(final long millis) {
        try {
            // An interrupt ends the sleep early, and the method then returns normally.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // nothing necessary to do here.
        }
    }
}
