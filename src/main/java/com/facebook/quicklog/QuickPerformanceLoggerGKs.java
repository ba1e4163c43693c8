/*
 * Two switches, passed by the logger to its MarkersManager and listeners holder.
 */
package com.facebook.quicklog;

/** Gates of the logger. */
public interface QuickPerformanceLoggerGKs {
  boolean isAppIdBasedConfigWithSamplingFallbackEnabled();

  boolean isSamplingFallbackEnabled();
}
