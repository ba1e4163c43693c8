/*
 * Callers get the installed logger or the shared no-op one, never null.
 */
package com.facebook.quicklog;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Holds the process's logger; the application installs it under sLock. */
public abstract class QuickPerformanceLoggerProvider {
  public static final Lock sLock = new ReentrantLock();
  public static final QuickPerformanceLogger noopQpl = new NoOpQuickPerformanceLogger();
  public static volatile QuickPerformanceLogger mQuickPerformanceLogger;

  /** The installed logger, or the no-op one while none is. */
  public static QuickPerformanceLogger getQPLInstance() {
    // The volatile field is read once into a local, so an install racing with this call cannot
    // make the check and the return see different values.
    QuickPerformanceLogger logger = mQuickPerformanceLogger;
    return logger != null ? logger : noopQpl;
  }

  /** There is no native layer in this program, so there is no one to tell. */
  public static void notifyNativeLayer() {}
}
