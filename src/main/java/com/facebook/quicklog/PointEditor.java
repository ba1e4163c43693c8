/*
 * Each setter returns the editor so calls chain, and pointEditingCompleted hands back the marker's
 * MarkerEditor to go on editing the marker itself. Data is given under a string key, as one value
 * or as an array, for six value types.
 */
package com.facebook.quicklog;

/** Edits one point of a marker before it is stored. */
public interface PointEditor {
  PointEditor pointCustomTimestamp(long timestamp);

  MarkerEditor pointEditingCompleted();

  PointEditor pointShouldIncludeMetadata(boolean includeMetadata);

  PointEditor addPointData(String key, double value);

  PointEditor addPointData(String key, float value);

  PointEditor addPointData(String key, int value);

  PointEditor addPointData(String key, long value);

  PointEditor addPointData(String key, String value);

  PointEditor addPointData(String key, boolean value);

  PointEditor addPointData(String key, double[] values);

  PointEditor addPointData(String key, float[] values);

  PointEditor addPointData(String key, int[] values);

  PointEditor addPointData(String key, long[] values);

  PointEditor addPointData(String key, String[] values);

  PointEditor addPointData(String key, boolean[] values);
}
