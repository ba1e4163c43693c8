package com.facebook.quickpromotion.qpl

/**
 * Minimally tracks number of marker points of each type.
 *
 * [maxCount] - the highest number suffixed. Past that, the point is reused.
 */
class QpPointCounterQpl
@JvmOverloads
constructor(private val maxCount: Int = 5) {
  @JvmField val counts: MutableMap<String, Int> = mutableMapOf()

  @Synchronized
  private fun getCount(pointName: String): Int {
    return counts[pointName] ?: 0
  }

  @Synchronized
  private fun increment(pointName: String) {
    val oldCount = counts[pointName]
    val currentCount = if (oldCount == null) 0 else oldCount
    // Caps the stored count at maxCount. With the default of 5, suffixes run from 0 to 5, and
    // every later mark reuses 5.
    counts[pointName] = if (currentCount < maxCount) currentCount + 1 else currentCount
  }

  @Synchronized
  fun clear() {
    counts.clear()
  }

  companion object {
    // Suffixes the base name with how often the point was already marked, so repeated points
    // get distinct names.
    @JvmStatic
    fun getIncrementedPointName(
        counter: QpPointCounterQpl,
        basePointName: String,
        isStart: Boolean,
        isEnd: Boolean,
    ): String {
      // Holds the counter's own lock across the read and the increment, so concurrent callers
      // never get the same number for a key.
      synchronized(counter) {
        // Start and end use separate keys, so the Nth start and the Nth end get the same suffix.
        val pointName =
            when {
              isStart -> "${basePointName}_start"
              isEnd -> "${basePointName}_end"
              else -> basePointName
            }
        val number: Int = counter.getCount(pointName)
        val finalName = StringBuilder(basePointName).append('_').append(number).toString()
        counter.increment(pointName)
        return when {
          isStart -> "${finalName}_start"
          isEnd -> "${finalName}_end"
          else -> finalName
        }
      }
    }
  }
}
