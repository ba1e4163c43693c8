/*
 * Gate set whose two checks both return false, so neither sampling fallback option is on; the int
 * constructor ignores its argument.
 */
package com.facebook.quicklog;

public class BaseQuickPerformanceLoggerGKs implements QuickPerformanceLoggerGKs {
  public BaseQuickPerformanceLoggerGKs() {
  }

  public BaseQuickPerformanceLoggerGKs(int i) {
  }

  public final boolean isAppIdBasedConfigWithSamplingFallbackEnabled() {
    return false;
  }

  public final boolean isSamplingFallbackEnabled() {
    return false;
  }
}
