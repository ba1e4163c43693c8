/*
 * One marker's data as listeners, visitors and QplEventTransformer read it; besides the getters it
 * offers two annotate calls and ensurePoints.
 */
package com.facebook.quicklog;

import com.facebook.quicklog.constants.QPLClientLibrary;

import java.util.List;

/** One marker as listeners, visitors and telemetry loggers read it. */
public interface QuickEvent {
  int annotate(String key, long value);

  int annotate(String key, String value);

  IntermediatePoints ensurePoints();

  long getMonotonicTimestamp();

  long getMonotonicTimestampNanos();

  long getTimestamp();

  int getUniqueIdentifier();

  int getDurationMs();

  long getDurationNanos();

  /**
   * May be null; QplEventTransformer treats null like an empty point list.
   */
  IntermediatePoints getPoints();

  int getMarkerId();

  int getMarkerType();

  int getRestarted();

  int getLevel();

  String getSubtype();

  int getFlags();

  QPLClientLibrary getClientLibrary();

  /**
   * Packed spec: its low 32 bits are the sample rate, and SamplingSpecUtils unpacks method and
   * source from it.
   */
  long getSamplingSpec();

  List<String> getTags();

  String getTagsAsString();

  List<String> getExtra();

  AnnotationsList getAnnotationsList();

  int getAnnotationsCount();

  MetadataList getMetadata();

  String getUniqueMarkerIdDebugOnly();

  PivotData getPivotData();

  /**
   * 0 while the marker has not ended; QplEventTransformer returns no payload for such an event.
   */
  short getActionId();

  long getTtl();

  long getFinalMonotonicTimestampMs();

  boolean isMissingConfig();

  boolean isAlwaysOn();

  boolean isTrackedForLoss();

  boolean hasAnyMetadataCategory();
}
