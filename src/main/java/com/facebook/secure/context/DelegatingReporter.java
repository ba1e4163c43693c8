/*
 * Reporter that forwards both report overloads to an inner Reporter. The inner reporter is read
 * and written only through synchronized accessors. With no argument, it delegates to a
 * LocalReporter built with 0.
 */
package com.facebook.secure.context;

import com.facebook.secure.logger.LocalReporter;
import com.facebook.secure.logger.Reporter;

public final class DelegatingReporter implements Reporter {
    public Reporter mReporter;

    public DelegatingReporter() {
        this(new LocalReporter(0));
    }

    public DelegatingReporter(Reporter reporter) {
        setReporter(reporter);
    }

    private synchronized Reporter getReporter() {
        return this.mReporter;
    }

    private synchronized void setReporter(Reporter reporter) {
        this.mReporter = reporter;
    }

    @Override // com.facebook.secure.logger.Reporter
    public final void report(String str, String str2, Throwable th) {
        // The lock is held only while the reference is read, so a slow inner reporter does not
        // block other threads. A null inner reporter throws NullPointerException here.
        getReporter().report(str, str2, th);
    }

    @Override // com.facebook.secure.logger.Reporter
    public final void report(String str) {
        getReporter().report(str);
    }
}
