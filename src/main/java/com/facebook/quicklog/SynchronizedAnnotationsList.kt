/*
 * Wraps the shown AnnotationsList methods in a lock on this instance, so threads reading and
 * annotating one list take turns. Each override only delegates to the superclass. Single calls are
 * atomic, but a sequence such as size followed by getKey for each index is not, so a caller
 * iterating while others annotate must synchronize on the list itself to keep indices valid.
 */
package com.facebook.quicklog

import android.util.Pair

/** QPL list of annotations, every access is synchronized. */
internal class SynchronizedAnnotationsList : AnnotationsList() {

  /**
   * The index refers to positions as they are once the lock is taken.
   */
  @Synchronized override fun getKey(index: Int) = super.getKey(index)

  @Synchronized override fun getType(index: Int) = super.getType(index)

  @Synchronized override fun getValueAsString(index: Int) = super.getValueAsString(index)

  @Synchronized override fun getBoolValue(index: Int) = super.getBoolValue(index)

  @Synchronized override fun getDoubleValue(index: Int) = super.getDoubleValue(index)

  @Synchronized override fun getIntValue(index: Int) = super.getIntValue(index)

  @Synchronized override fun getLongValue(index: Int) = super.getLongValue(index)

  @Synchronized override fun getStringValue(index: Int) = super.getStringValue(index)

  @Synchronized override fun getBooleanArrayValue(index: Int) = super.getBooleanArrayValue(index)

  @Synchronized override fun getDoubleArrayValue(index: Int) = super.getDoubleArrayValue(index)

  @Synchronized override fun getIntArrayValue(index: Int) = super.getIntArrayValue(index)

  @Synchronized override fun getLongArrayValue(index: Int) = super.getLongArrayValue(index)

  @Synchronized override fun getStringArrayValue(index: Int) = super.getStringArrayValue(index)

  /**
   * Each annotate overload returns the superclass's int result unchanged.
   */
  @Synchronized
  override fun annotate(key: String?, value: Double): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: Long): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: Int): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: String?): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: Boolean): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: DoubleArray): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: IntArray): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: LongArray): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: Array<String?>): Int {
    return super.annotate(key, value)
  }

  @Synchronized
  override fun annotate(key: String?, value: BooleanArray): Int {
    return super.annotate(key, value)
  }

  @Synchronized override fun size() = super.size()

  /**
   * clear takes the same lock, so it cannot run in the middle of another call.
   */
  @Synchronized override fun clear() = super.clear()

  /**
   * Both lists are built under one lock, so values and types come from the same state.
   */
  @Synchronized
  override fun getValuesWithTypes(): Pair<MutableList<String>, MutableList<Int>> {
    return super.getValuesWithTypes()
  }

  /**
   * getValuesAsList and getTypesAsList lock separately, so their results can disagree if annotate
   * runs between the two calls; getValuesWithTypes avoids that.
   */
  @Synchronized override fun getValuesAsList() = super.getValuesAsList()

  @Synchronized override fun getTypesAsList() = super.getTypesAsList()
}
