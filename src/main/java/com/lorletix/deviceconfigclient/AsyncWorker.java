/*
 * Wraps background work as a Runnable: run calls the subclass's doWork and catches every
 * Throwable, Errors included, passing it with the stored context to the telemetry logger, so
 * nothing leaves run.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

/** A unit of background work of the client; a failure is reported, never thrown to the executor. */
public abstract class AsyncWorker implements Runnable {
    public final Context mContext;

    public AsyncWorker(Context context) {
        mContext = context;
    }

    public abstract void doWork();

    @Override
    public void run() {
        try {
            doWork();
        } catch (Throwable t) {
            DeviceConfigTelemetryLogger.logInternalError(mContext, t);
        }
    }
}
