/*
 * Sections nest per thread, so each startTracer needs a matching stopTracer on the same thread.
 */
package com.facebook.debug.tracer;

import android.os.Trace;
import java.util.Locale;

/** Named trace sections on android.os.Trace. */
public final class Tracer {
  private Tracer() {}

  public static void startTracer(String format, Object... args) {
    // Formatting is skipped when there are no arguments, so a literal % in a plain section name is
    // kept.
    Trace.beginSection(args.length == 0 ? format : String.format(Locale.US, format, args));
  }

  public static void stopTracer() {
    Trace.endSection();
  }
}
