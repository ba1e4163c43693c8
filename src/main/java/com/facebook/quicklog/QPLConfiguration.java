/*
 * Takes no marker id, so all markers share one spec; the logger reads it anew at every start.
 */
package com.facebook.quicklog;

/** Sampling and crash-resiliency settings of the logger. */
public interface QPLConfiguration {
  /** Packed as SamplingSpecUtils.packSampleSpec: the low 32 bits are the sample rate. */
  long getSamplingSpecForMarker();

  AlwaysOffQPLCrashResiliencyConfig getCrashResiliencyConfig();
}
