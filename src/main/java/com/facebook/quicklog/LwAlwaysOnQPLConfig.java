/*
 * Configuration whose sampling spec packs 1 with a sample source set at construction, 3 by
 * default, and whose crash resiliency config is the shared AlwaysOffQPLCrashResiliencyConfig.
 */
package com.facebook.quicklog;

public final class LwAlwaysOnQPLConfig implements QPLConfiguration {
  public int mSampleSource;

  public LwAlwaysOnQPLConfig() {
    this(3);
  }

  /**
   * Ignores both arguments, so mSampleSource stays 0.
   */
  public LwAlwaysOnQPLConfig(int i, int i1) {
  }

  public LwAlwaysOnQPLConfig(int i) {
    this.mSampleSource = i;
  }

  public final long getSamplingSpecForMarker() {
    // Packs the constant 1 and mSampleSource into one long.
    return SamplingSpecUtils.packSampleSpec(1, this.mSampleSource);
  }

  @Override // com.facebook.quicklog.QPLConfiguration
  public final AlwaysOffQPLCrashResiliencyConfig getCrashResiliencyConfig() {
    return AlwaysOffQPLCrashResiliencyConfig.INSTANCE;
  }
}
