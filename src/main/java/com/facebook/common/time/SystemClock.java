/*
 * It jumps when the clock is reset, so it suits timestamps, not intervals.
 */
package com.facebook.common.time;

/** Wall-clock time in milliseconds since the epoch. */
public class SystemClock {
  public static final SystemClock INSTANCE = new SystemClock();

  public long now() {
    return System.currentTimeMillis();
  }
}
