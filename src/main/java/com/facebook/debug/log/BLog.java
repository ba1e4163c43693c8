/*
 * Each level has plain, Throwable and format overloads. The format overloads build the message
 * through format and pull a trailing Throwable out through throwableOf.
 */
package com.facebook.debug.log;

import android.util.Log;
import java.util.Locale;

/** Logging on android.util.Log; a message with arguments is a format, and a trailing Throwable is logged with it. */
public final class BLog {
  private static final String DEFAULT_TAG = "BLog";

  private BLog() {}

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void e(String tag, String msg, Throwable tr) {
    Log.e(tag, msg, tr);
  }

  /**
   * Chosen only when the third argument is not statically a Throwable. For example, e("T", "load
   * %s failed", name, ex) with name = "x" logs "load x failed" together with ex's stack trace.
   */
  public static void e(String tag, String format, Object... args) {
    Log.e(tag, format(format, args), throwableOf(args));
  }

  public static void w(String tag, String msg) {
    Log.w(tag, msg);
  }

  public static void w(String tag, String msg, Throwable tr) {
    Log.w(tag, msg, tr);
  }

  public static void w(String tag, String format, Object... args) {
    Log.w(tag, format(format, args), throwableOf(args));
  }

  public static void wtf(String tag, String msg, Throwable tr) {
    Log.wtf(tag, msg, tr);
  }

  public static void wtf(String format, Object... args) {
    Log.wtf(DEFAULT_TAG, format(format, args), throwableOf(args));
  }

  private static String format(String format, Object[] args) {
    // Without arguments the text is logged as is, so a message such as "100%" is not read as a
    // format.
    if (args == null || args.length == 0) {
      return format;
    }
    try {
      return String.format(Locale.US, format, args);
    } catch (RuntimeException e) {
      return format;
    }
  }

  private static Throwable throwableOf(Object[] args) {
    // The Throwable also stays among the format arguments, where it only fills a specifier if the
    // format has one left for it.
    if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
      return (Throwable) args[args.length - 1];
    }
    return null;
  }
}
