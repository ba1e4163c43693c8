/*
 * annotate appends one entry to all three lists at once, so an index means the same entry in each
 * list until clear. The typed getters cast the stored value, while getValueAsString and
 * getValuesAsList render values as text.
 */
package com.facebook.quicklog

import android.util.Pair

/**
 * Annotations of one marker in the order they were added: parallel lists of keys, types and values.
 * annotate returns the index of the new entry.
 */
open class AnnotationsList {
  /**
   * The three lists always have equal size, since only add and clear change them.
   */
  private val keys = ArrayList<String?>()
  private val types = ArrayList<Int>()
  private val values = ArrayList<Any?>()

  open fun getKey(index: Int): String? = keys[index]

  open fun getType(index: Int): Int = types[index]

  /** Arrays are written as AnnotationUtils does, e.g. "1,,,2,,,". */
  open fun getValueAsString(index: Int): String? =
      when (val value = values[index]) {
        is LongArray -> toString(value)
        is IntArray -> toString(value)
        is DoubleArray -> toString(value)
        is BooleanArray -> toString(value)
        is Array<*> -> toString(value.map { it as String? }.toTypedArray())
        else -> value?.toString()
      }

  /**
   * Casts without checking the type code, so getIntValue on an entry added as a Long throws
   * ClassCastException.
   */
  open fun getBoolValue(index: Int): Boolean = values[index] as Boolean

  open fun getDoubleValue(index: Int): Double = values[index] as Double

  open fun getIntValue(index: Int): Int = values[index] as Int

  open fun getLongValue(index: Int): Long = values[index] as Long

  open fun getStringValue(index: Int): String? = values[index] as String?

  open fun getBooleanArrayValue(index: Int): BooleanArray? = values[index] as BooleanArray?

  open fun getDoubleArrayValue(index: Int): DoubleArray? = values[index] as DoubleArray?

  open fun getIntArrayValue(index: Int): IntArray? = values[index] as IntArray?

  open fun getLongArrayValue(index: Int): LongArray? = values[index] as LongArray?

  @Suppress("UNCHECKED_CAST")
  open fun getStringArrayValue(index: Int): Array<String?>? = values[index] as Array<String?>?

  private fun add(key: String?, type: Int, value: Any?): Int {
    keys.add(key)
    types.add(type)
    values.add(value)
    // The new entry is always the last one, so its index is size minus 1. For example, the third
    // annotate returns 2.
    return keys.size - 1
  }

  open fun annotate(key: String?, value: Double): Int = add(key, TYPE_DOUBLE, value)

  open fun annotate(key: String?, value: Long): Int = add(key, TYPE_LONG, value)

  /**
   * Kotlin picks the overload by static type: annotate(k, 5) stores TYPE_INT, while annotate(k,
   * 5L) stores TYPE_LONG.
   */
  open fun annotate(key: String?, value: Int): Int = add(key, TYPE_INT, value)

  open fun annotate(key: String?, value: String?): Int = add(key, TYPE_STRING, value)

  open fun annotate(key: String?, value: Boolean): Int = add(key, TYPE_BOOL, value)

  open fun annotate(key: String?, value: DoubleArray): Int = add(key, TYPE_DOUBLE_ARRAY, value)

  open fun annotate(key: String?, value: IntArray): Int = add(key, TYPE_INT_ARRAY, value)

  open fun annotate(key: String?, value: LongArray): Int = add(key, TYPE_LONG_ARRAY, value)

  open fun annotate(key: String?, value: Array<String?>): Int = add(key, TYPE_STRING_ARRAY, value)

  open fun annotate(key: String?, value: BooleanArray): Int = add(key, TYPE_BOOL_ARRAY, value)

  open fun size(): Int = keys.size

  /**
   * Indexes returned earlier are invalid after this.
   */
  open fun clear() {
    keys.clear()
    types.clear()
    values.clear()
  }

  /** Keys and values alternate: key0, value0, key1, value1, ... */
  open fun getValuesAsList(): List<String> {
    // Reserves room for two strings per entry, so 3 entries give a capacity of 6.
    val list = ArrayList<String>(keys.size * 2)
    for (i in keys.indices) {
      // A null key or null value becomes the text "null" here, through Kotlin's toString on a
      // nullable value.
      list.add(keys[i].toString())
      list.add(getValueAsString(i).toString())
    }
    return list
  }

  /**
   * Returns a copy, so later annotate calls do not change a list already handed out.
   */
  open fun getTypesAsList(): List<Int> = ArrayList(types)

  /**
   * Both halves are fresh mutable lists: values as alternating key and value text, types one per
   * entry. The first list is therefore twice as long as the second.
   */
  open fun getValuesWithTypes(): Pair<MutableList<String>, MutableList<Int>> =
      Pair(getValuesAsList().toMutableList(), getTypesAsList().toMutableList())

  companion object {
    // These are the type codes that the annotate overloads store per entry, read back through
    // getType.
    const val TYPE_STRING = 1
    const val TYPE_INT = 2
    const val TYPE_LONG = 3
    const val TYPE_DOUBLE = 4
    const val TYPE_BOOL = 5
    const val TYPE_STRING_ARRAY = 6
    const val TYPE_INT_ARRAY = 7
    const val TYPE_LONG_ARRAY = 8
    const val TYPE_DOUBLE_ARRAY = 9
    const val TYPE_BOOL_ARRAY = 10
  }
}
