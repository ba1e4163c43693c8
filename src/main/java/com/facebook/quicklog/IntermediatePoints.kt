/*
 * Stores timed points as parallel arrays, where slot i of each array describes the same point and
 * index counts the filled slots. add grows all arrays together when full, fills one slot and
 * returns its position.
 */
package com.facebook.quicklog

import com.facebook.quicklog.utils.IntToObjectMap
import java.util.concurrent.TimeUnit

class IntermediatePoints {
  @JvmField var index: Int = 0
  @JvmField var timestamps: LongArray = LongArray(INITIAL_POINTS_CAPACITY)
  @JvmField var timestampIsManualFlags = BooleanArray(INITIAL_POINTS_CAPACITY)
  @JvmField var names: Array<String?> = arrayOfNulls(INITIAL_POINTS_CAPACITY)
  @JvmField var pointData: Array<PointData?> = arrayOfNulls(INITIAL_POINTS_CAPACITY)
  @JvmField var levels: IntArray = IntArray(INITIAL_POINTS_CAPACITY)
  @JvmField var stopMetadata: Array<IntToObjectMap<Any>?> = arrayOfNulls(INITIAL_POINTS_CAPACITY)
  @JvmField var capacity: Int = INITIAL_POINTS_CAPACITY

  /** @return point's index */
  fun add(
      pointData: PointData?,
      name: String,
      unit: TimeUnit,
      level: Int,
      time: Long,
      isManuallyTimestamped: Boolean
  ): Int {
    // Capacity grows by half, rounded down: 5 becomes 7, then 10, then 15. Each array is copied
    // only if shorter, since the public fields may already hold larger arrays.
    if (index == capacity) {
      val newCapacity = capacity + (capacity shr 1)
      if (timestamps.size < newCapacity) {
        timestamps = timestamps.copyOf(newCapacity)
      }
      if (timestampIsManualFlags.size < newCapacity) {
        timestampIsManualFlags = timestampIsManualFlags.copyOf(newCapacity)
      }
      if (names.size < newCapacity) {
        names = names.copyOf(newCapacity)
      }
      if (this.pointData.size < newCapacity) {
        this.pointData = this.pointData.copyOf(newCapacity)
      }
      if (levels.size < newCapacity) {
        levels = levels.copyOf(newCapacity)
      }
      if (stopMetadata.size < newCapacity) {
        stopMetadata = stopMetadata.copyOf(newCapacity)
      }
      capacity = newCapacity
    }
    // Unlocked PointData makes error() throw IllegalStateException before anything is written,
    // leaving index unchanged.
    if (pointData === null || pointData.mLocked) {
      // Times are kept in nanoseconds whatever the unit, e.g. 3 ms is stored as 3_000_000.
      timestamps[index] = unit.toNanos(time)
      timestampIsManualFlags[index] = isManuallyTimestamped
      names[index] = name
      this.pointData[index] = pointData
      levels[index] = level
      // Resets the slot so the new point starts with no stop metadata even if the slot held some
      // before.
      stopMetadata[index] = null
      // Post-increment returns the slot just written, then advances the count.
      return index++
    } else {
      error("PointData should be locked before passing to the storage")
    }
  }

  companion object {
    private const val INITIAL_POINTS_CAPACITY: Int = 5
  }
}
