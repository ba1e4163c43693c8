/*
 * Wraps a JSON object and reads a field only when its getter is called, turning the value into a
 * primitive, string, enum, immutable list or nested model. Scalar getters use the org.json opt
 * readers, so a missing or mistyped field gives that reader's default instead of throwing. The
 * list getters share one pattern: the nullable variant returns null when the key does not hold an
 * array, and the plain variant turns that null into an empty list. Nested models are built through
 * reflection, using a subclass constructor that takes a JSONObject, and enum text is matched by
 * the shared fromString helper.
 */
package com.facebook.graphql.minimal.model

import com.google.common.collect.ImmutableList
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * An abstract superclass for minimal-parsing fragment models, which defers parsing the JsonObject
 * to the actual getter call.
 */
public abstract class MinimalFragmentModel(public val mRawModel: JSONObject) {
  /**
   * Refers to the same wrapped object as mRawModel; it is not a copy.
   */
  public val rawJSONModel: JSONObject = mRawModel
  public fun getBoolean(str: String): Boolean {
    val jSONObject = mRawModel
    // Accepts a real boolean or the integer 1. A value of 1 is not a boolean, so the fallback
    // optInt(str) == 1 gives true, while 0 or a missing key gives false.
    return jSONObject.optBoolean(str, jSONObject.optInt(str) == 1)
  }

  public fun getBooleanList(str: String): ImmutableList<Boolean> {
    return getNullableBooleanList(str) ?: return ImmutableList.of()
  }

  public fun getDouble(str: String): Double {
    return mRawModel.optDouble(str)
  }

  public fun getDoubleList(str: String): ImmutableList<Double> {
    return getNullableDoubleList(str) ?: return ImmutableList.of()
  }

  public fun <T : Enum<T>> getEnum(str: String, t: T): T {
    return fromString(mRawModel.optString(str), t)
  }

  public fun <T : Enum<T>> getEnumList(str: String, t: T): ImmutableList<T> {
    return getNullableEnumList(str, t) ?: return ImmutableList.of()
  }

  public fun getInt(str: String): Int {
    return mRawModel.optInt(str)
  }

  public fun getIntList(str: String): ImmutableList<Int> {
    return getNullableIntList(str) ?: return ImmutableList.of()
  }

  public fun getLong(str: String): Long {
    return mRawModel.optLong(str)
  }

  public fun getLongList(str: String): ImmutableList<Long> {
    return getNullableLongList(str) ?: return ImmutableList.of()
  }

  public fun getNullableBoolean(str: String): Boolean? {
    return mRawModel.optBoolean(str)
  }

  public fun getNullableBooleanList(str: String): ImmutableList<Boolean>? {
    val optJSONArray: JSONArray? = mRawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<Boolean> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      // Each element is read the same way as getBoolean, so [true, 1, 0] becomes [true, true,
      // false].
      val z: Boolean = optJSONArray.optInt(i) == 1
      builder.add(optJSONArray.optBoolean(i, z))
    }
    return builder.build()
  }

  public fun getNullableDouble(str: String): Double? {
    return mRawModel.optDouble(str)
  }

  public fun getNullableDoubleList(str: String): ImmutableList<Double>? {
    val optJSONArray: JSONArray? = mRawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<Double> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      builder.add(optJSONArray.optDouble(i))
    }
    return builder.build()
  }

  public fun <T : Enum<T>> getNullableEnum(str: String, t: T): T? {
    val rawModel: JSONObject = mRawModel
    // isNull is true both for a missing key and for an explicit JSON null, so either case returns
    // null rather than the fallback constant.
    if (rawModel.isNull(str)) {
      return null
    }
    return fromString(rawModel.optString(str), t)
  }

  public fun <T : Enum<T>> getNullableEnumList(str: String, t: T): ImmutableList<T>? {
    val rawModel = mRawModel
    val optJSONArray: JSONArray? = rawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<T> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      // Each element goes through fromString, so unknown or empty entries become t and the list
      // keeps the array's length.
      builder.add(fromString(optJSONArray.optString(i), t))
    }
    return builder.build()
  }

  public fun getNullableInt(str: String): Int? {
    return mRawModel.optInt(str)
  }

  public fun getNullableIntList(str: String): ImmutableList<Int>? {
    val optJSONArray: JSONArray? = mRawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<Int> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      builder.add(optJSONArray.optInt(i))
    }
    return builder.build()
  }

  public fun getNullableInteger(str: String): Int? {
    return mRawModel.optInt(str)
  }

  public fun getNullableLong(str: String): Long? {
    return mRawModel.optLong(str)
  }

  public fun getNullableLongList(str: String): ImmutableList<Long>? {
    val optJSONArray: JSONArray? = mRawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<Long> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      builder.add(optJSONArray.optLong(i))
    }
    return builder.build()
  }

  public fun getNullableString(str: String): String? {
    // This check runs first so that a JSON null comes back as null, not as text from optString.
    return if (mRawModel.isNull(str)) {
      null
    } else {
      mRawModel.optString(str)
    }
  }

  public fun getNullableStringList(str: String): ImmutableList<String>? {
    val optJSONArray: JSONArray? = mRawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    val builder: com.google.common.collect.ImmutableList.Builder<String> = ImmutableList.builder()
    val length: Int = optJSONArray.length()
    for (i in 0 until length) {
      builder.add(optJSONArray.optString(i))
    }
    return builder.build()
  }

  public fun <T : MinimalFragmentModel> getNullableTree(str: String, cls: Class<T>): T? {
    // Only a JSON object value is used. A missing key or a value of another type returns null
    // before any reflection runs.
    val jSONObject: JSONObject = mRawModel.optJSONObject(str) ?: return null
    return try {
      // T needs a public constructor that takes a single JSONObject. Each reflective failure is
      // saved in the shared globalException and the method returns null.
      cls.getConstructor(*arrayOf(JSONObject::class.java)).newInstance(*arrayOf<Any?>(jSONObject))
    } catch (e: IllegalAccessException) {
      globalException = e
      null
    } catch (e: NoSuchMethodException) {
      globalException = e
      null
    } catch (e: InstantiationException) {
      globalException = e
      null
    } catch (e: InvocationTargetException) {
      globalException = e
      null
    }
  }

  public fun <T : MinimalFragmentModel> getNullableTreeList(
    str: String, cls: Class<T>): ImmutableList<T>? {
    val rawModel: JSONObject = mRawModel
    val optJSONArray: JSONArray? = rawModel.optJSONArray(str)
    if (optJSONArray == null) {
      return null
    }
    return try {
      // The constructor is looked up once for the whole list. If it is missing or cannot be
      // accessed, the outer catch returns an empty list, not null. An IllegalAccessException
      // thrown while building any element also reaches that catch and discards the elements
      // already built.
      val constructor: java.lang.reflect.Constructor<T> =
        cls.getConstructor(JSONObject::class.java)
      val builder: com.google.common.collect.ImmutableList.Builder<T> = ImmutableList.builder()
      val length: Int = optJSONArray.length()
      for (i in 0 until length) {
        val optJSONObject: JSONObject? = optJSONArray.optJSONObject(i)
        // Elements that are not objects are skipped, and an element whose construction throws is
        // dropped, so the result can be shorter than the array.
        if (optJSONObject != null) {
          try {
            builder.add(constructor.newInstance(optJSONObject))
          } catch (e: InstantiationException) {
          } catch (e2: InvocationTargetException) {
          }
        }
      }
      builder.build()
    } catch (e3: NoSuchMethodException) {
      ImmutableList.of()
    } catch (e4: IllegalAccessException) {
      ImmutableList.of()
    }
  }

  public fun getString(str: String): String {
    return mRawModel.optString(str)
  }

  public fun getStringList(str: String): ImmutableList<String> {
    return getNullableStringList(str) ?: return ImmutableList.of()
  }

  public fun <T : MinimalFragmentModel> getTree(str: String, cls: Class<T>): T {
    // Throws IllegalStateException when the field is absent, is not an object, or its model cannot
    // be built.
    return checkNotNull(getNullableTree(str, cls))
  }

  public fun <T : MinimalFragmentModel> getTreeList(
    str: String, cls: Class<T>): ImmutableList<T> {
    return getNullableTreeList(str, cls) ?: return ImmutableList.of()
  }

  /** The hash code of the GraphQL __typename, which the generated as* views compare. */
  public fun typeTag(): Int {
    return mRawModel.optString("__typename").hashCode()
  }

  /**
   * False both for a missing key and for an explicit JSON null.
   */
  public fun hasFieldValue(str: String): Boolean {
    return !mRawModel.isNull(str)
  }

  public companion object {
    /**
     * Holds the last exception raised by getNullableTree's reflection. It is shared by all
     * instances, and only that method writes to it.
     */
    private var globalException: Exception? = null

    @JvmStatic
    public fun <T : Enum<T>> fromString(str: String?, t: T): T {
      // Null or empty text skips the lookup and returns the fallback.
      if (str != null && str.length != 0) {
        try {
          // The text is upper-cased with Locale.US before the lookup, so "photo" matches PHOTO. A
          // name with no matching constant throws IllegalArgumentException, which is caught, and
          // the method then returns t.
          return java.lang.Enum.valueOf(t.javaClass, str.uppercase(Locale.US))
        } catch (e: IllegalArgumentException) {
        }
      }
      return t
    }
  }
}
