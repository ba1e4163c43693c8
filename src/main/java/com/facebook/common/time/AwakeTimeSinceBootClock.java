/*
 * A monotonic clock read in milliseconds or nanoseconds. Wall-clock changes do not move it, so
 * differences between readings are true intervals.
 */
package com.facebook.common.time;

/** Time since boot, deep sleep included. */
public class AwakeTimeSinceBootClock {
  public static final AwakeTimeSinceBootClock INSTANCE = new AwakeTimeSinceBootClock();

  public long now() {
    // Fully qualified because this package's own SystemClock would shadow it.
    return android.os.SystemClock.elapsedRealtime();
  }

  public long nowNanos() {
    return android.os.SystemClock.elapsedRealtimeNanos();
  }
}
