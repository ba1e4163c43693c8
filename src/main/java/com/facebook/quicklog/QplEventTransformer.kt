/*
 * Turns an ended QuickEvent into one telemetry payload by calling an Adapter, so the same walk
 * feeds any payload form. transform creates the root and its event map, writes the marker's fixed
 * fields, sets the timestamp on the root, then lets putAnnotations and putPoints add the optional
 * nested parts. Typed annotations keep their type, but double and boolean arrays and all point
 * data go out as strings.
 */
package com.facebook.quicklog

import java.util.concurrent.TimeUnit

/**
 * Writes an ended marker into a telemetry payload through an [Adapter], which owns the payload's
 * form (a JSON tree or the extras of an analytics event).
 */
object QplEventTransformer {

  /** Builds one payload: maps, arrays of maps and typed values, created and filled by the caller. */
  interface Adapter {
    fun addMap(dest: Any): Any

    fun endArrayOfMaps(dest: Any, bundle: Any, key: String)

    fun getEventMap(analyticsEvent: Any): Any

    fun putBool(value: Boolean, key: String, dest: Any)

    fun putBoolArray(dest: Any, key: String, value: Array<String>)

    fun putDouble(dest: Any, key: String, value: Double)

    fun putDoubleArray(dest: Any, key: String, value: Array<String>)

    fun putInt(dest: Any, key: String, value: Int)

    fun putIntArray(dest: Any, key: String, value: IntArray)

    fun putLong(dest: Any, key: String, value: Long)

    fun putLongArray(dest: Any, key: String, value: LongArray)

    fun putLongArray(dest: Any, key: String, value: Array<String>)

    fun putMap(key: String, dest: Any): Any

    fun putString(dest: Any, key: String, value: String?)

    fun putStringArray(dest: Any, key: String, value: Array<String>)

    fun setTimestamp(analyticsEvent: Any, timestamp: Long)

    fun startAnalyticsEvent(): Any

    fun startArrayOfMaps(dest: Any): Any
  }

  /**
   * Returns the payload's root, or null for an event that was never ended (action id 0), which has
   * nothing to report.
   */
  @JvmStatic
  fun transform(adapter: Adapter, event: QuickEvent): Any? {
    if (event.actionId.toInt() == 0) {
      return null
    }
    // The fields go into the map taken from the root, while the timestamp goes onto the root
    // itself.
    val root = adapter.startAnalyticsEvent()
    val map = adapter.getEventMap(root)
    val samplingSpec = event.samplingSpec
    adapter.putInt(map, "marker_id", event.markerId)
    adapter.putInt(map, "marker_type", event.markerType)
    adapter.putInt(map, "unique_id", event.uniqueIdentifier)
    adapter.putInt(map, "action_id", event.actionId.toInt())
    adapter.putInt(map, "duration_ms", event.durationMs)
    adapter.putLong(map, "duration_ns", event.durationNanos)
    adapter.putLong(map, "monotonic_start_ms", event.monotonicTimestamp)
    // toInt keeps the low 32 bits of the packed spec: a spec whose low half is 100 writes
    // sample_rate 100 whatever its high half holds.
    adapter.putInt(map, "sample_rate", samplingSpec.toInt())
    adapter.putInt(map, "sample_method", SamplingSpecUtils.unpackSampleMethod(samplingSpec))
    adapter.putInt(map, "sample_source", SamplingSpecUtils.unpackSampleSource(samplingSpec))
    adapter.putBool(event.isMissingConfig, "missing_config", map)
    // A null client library passes null to putString rather than skipping the key.
    adapter.putString(map, "client_library", event.clientLibrary?.name)
    adapter.putStringArray(map, "tags", event.tags.toTypedArray())
    adapter.setTimestamp(root, event.timestamp)
    putAnnotations(adapter, map, event.annotationsList)
    putPoints(adapter, map, event.points)
    return root
  }

  private fun putAnnotations(adapter: Adapter, map: Any, annotations: AnnotationsList) {
    // With no annotations, no "annotations" map is created at all.
    if (annotations.size() == 0) {
      return
    }
    val dest = adapter.putMap("annotations", map)
    for (i in 0 until annotations.size()) {
      // An annotation without a key is skipped and the loop goes on with the next index.
      val key = annotations.getKey(i) ?: continue
      when (annotations.getType(i)) {
        AnnotationsList.TYPE_INT -> adapter.putInt(dest, key, annotations.getIntValue(i))
        AnnotationsList.TYPE_LONG -> adapter.putLong(dest, key, annotations.getLongValue(i))
        AnnotationsList.TYPE_DOUBLE -> adapter.putDouble(dest, key, annotations.getDoubleValue(i))
        AnnotationsList.TYPE_BOOL -> adapter.putBool(annotations.getBoolValue(i), key, dest)
        // A null array value is written as an empty array, so the adapter never receives null for
        // an array type.
        AnnotationsList.TYPE_INT_ARRAY ->
            adapter.putIntArray(dest, key, annotations.getIntArrayValue(i) ?: IntArray(0))
        AnnotationsList.TYPE_LONG_ARRAY ->
            adapter.putLongArray(dest, key, annotations.getLongArrayValue(i) ?: LongArray(0))
        // Double and boolean arrays go out as their toString forms, e.g. [1.5, 2.0] becomes
        // ["1.5", "2.0"] and [true] becomes ["true"].
        AnnotationsList.TYPE_DOUBLE_ARRAY ->
            adapter.putDoubleArray(
                dest, key, (annotations.getDoubleArrayValue(i) ?: DoubleArray(0)).toStrings())
        AnnotationsList.TYPE_BOOL_ARRAY ->
            adapter.putBoolArray(
                dest, key, (annotations.getBooleanArrayValue(i) ?: BooleanArray(0)).toStrings())
        AnnotationsList.TYPE_STRING_ARRAY ->
            adapter.putStringArray(
                dest, key, (annotations.getStringArrayValue(i) ?: arrayOf()).map { it.toString() }.toTypedArray())
        else -> adapter.putString(dest, key, annotations.getStringValue(i))
      }
    }
  }

  /** Each point is a map of its name, its time since the marker's start and its data, if any. */
  private fun putPoints(adapter: Adapter, map: Any, points: IntermediatePoints?) {
    // A null list, or one with index 0, writes no "points" key.
    if (points == null || points.index == 0) {
      return
    }
    val array = adapter.startArrayOfMaps(map)
    // Only the first index entries are read; slots past it in names, timestamps and pointData are
    // ignored.
    for (i in 0 until points.index) {
      val point = adapter.addMap(array)
      adapter.putString(point, "name", points.names[i])
      // NANOSECONDS.toMillis truncates, so a point at 2,999,999 ns writes time_ms 2.
      adapter.putLong(point, "time_ms", TimeUnit.NANOSECONDS.toMillis(points.timestamps[i]))
      // A point without data still keeps its name and time map; only its "data" map is left out.
      val data = points.pointData[i] ?: continue
      val dataMap = adapter.putMap("data", point)
      // Pair i sits at mKeyVals[2i] and [2i+1]: with mIndex 2 the keys are entries 0 and 2 and the
      // values 1 and 3, all written as strings.
      for (pair in 0 until data.mIndex) {
        adapter.putString(dataMap, data.mKeyVals[2 * pair], data.mKeyVals[2 * pair + 1])
      }
    }
    // The array is named "points" only here, after every point map is filled.
    adapter.endArrayOfMaps(map, array, "points")
  }

  private fun DoubleArray.toStrings(): Array<String> = Array(size) { this[it].toString() }

  private fun BooleanArray.toStrings(): Array<String> = Array(size) { this[it].toString() }
}
