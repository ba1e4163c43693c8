/*
 * Both report forms log at warning level under TAG. The tagged form writes the tag, a colon and
 * the message, so report("Receiver", "denied", null) logs Receiver: denied.
 */
package com.facebook.secure.logger;

import android.util.Log;

/** Reports to logcat only. */
public class LocalReporter implements Reporter {
    public static final String TAG = "SecureReporter";

    public LocalReporter() {
    }

    // The int is the decompiled default-argument marker some callers pass; it carries nothing.
    public LocalReporter(int unused) {
        this();
    }

    @Override
    public void report(String tag, String message, Throwable throwable) {
        Log.w(TAG, tag + ": " + message, throwable);
    }

    @Override
    public void report(String message) {
        Log.w(TAG, message);
    }
}
