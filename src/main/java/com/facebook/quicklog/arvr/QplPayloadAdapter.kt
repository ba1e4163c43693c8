/*
 * Builds a performance event as an org.json tree. startAnalyticsEvent returns the root JSONObject,
 * putMap nests child objects, and the put methods write typed values into whichever JSONObject is
 * passed as dest. Arrays of maps take three calls in order: startArrayOfMaps creates a detached
 * JSONArray, addMap appends and returns each element object, and endArrayOfMaps attaches the array
 * to its parent under a key. Every write catches JSONException and logs it, so one bad field is
 * skipped and the rest of the event is kept. A dest of the wrong container type is not caught and
 * throws ClassCastException.
 */
package com.facebook.quicklog.arvr

import android.util.Log

import com.facebook.quicklog.QplEventTransformer

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class QplPayloadAdapter : QplEventTransformer.Adapter {

  /**
   * The exception message is appended directly after the prefix, for example "putBool error:" then
   * the message, and the throwable is passed on so its stack trace is logged too.
   */
  private fun logError(message: String, e: Throwable) {
    Log.e("QplPayloadAdapter", message + e.message, e)
  }

  override fun addMap(dest: Any): Any {
    val subObject = JSONObject()
    (dest as JSONArray).put(subObject)
    return subObject
  }

  override fun endArrayOfMaps(dest: Any, bundle: Any, key: String) {
    dest as JSONObject
    try {
      dest.put(key, bundle)
    } catch (e: JSONException) {
      logError("endArrayOfMaps error:", e)
    }
  }

  /**
   * Returns its argument unchanged, so the event map is the same root JSONObject that
   * startAnalyticsEvent created.
   */
  override fun getEventMap(analyticsEvent: Any): Any {
    return analyticsEvent
  }

  override fun putBool(value: Boolean, key: String, dest: Any) {
    dest as JSONObject
    try {
      dest.put(key, value)
    } catch (e: JSONException) {
      logError("putBool error:", e)
    }
  }

  override fun putBoolArray(dest: Any, key: String, value: Array<String>) {
    dest as JSONObject
    try {
      // Elements stay strings, so a boolean array is written as JSON strings such as
      // ["true","false"], not as JSON booleans; the double and string-based long arrays below
      // behave the same way.
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putBoolArray error:", e)
    }
  }

  override fun putDouble(dest: Any, key: String, value: Double) {
    dest as JSONObject
    try {
      // org.json rejects NaN and infinite doubles with JSONException, so such a value is logged
      // and its key is left unset.
      dest.put(key, value)
    } catch (e: JSONException) {
      logError("putDouble error:", e)
    }
  }

  override fun putDoubleArray(dest: Any, key: String, value: Array<String>) {
    dest as JSONObject
    try {
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putDoubleArray error:", e)
    }
  }

  override fun putInt(dest: Any, key: String, value: Int) {
    dest as JSONObject
    try {
      dest.put(key, value)
    } catch (e: JSONException) {
      logError("putInt error:", e)
    }
  }

  override fun putIntArray(dest: Any, key: String, value: IntArray) {
    dest as JSONObject
    try {
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putIntArray error:", e)
    }
  }

  override fun putLong(dest: Any, key: String, value: Long) {
    dest as JSONObject
    try {
      dest.put(key, value)
    } catch (e: JSONException) {
      logError("putLong error:", e)
    }
  }

  override fun putLongArray(dest: Any, key: String, value: LongArray) {
    dest as JSONObject
    try {
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putLongArray error:", e)
    }
  }

  override fun putLongArray(dest: Any, key: String, value: Array<String>) {
    dest as JSONObject
    try {
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putLongArray error:", e)
    }
  }

  override fun putMap(key: String, dest: Any): Any {
    dest as JSONObject
    val subObject = JSONObject()
    try {
      // If this put fails, the child is still returned but is not attached, so anything written to
      // it later is missing from the output.
      dest.put(key, subObject)
    } catch (e: JSONException) {
      logError("putMap error:", e)
    }
    return subObject
  }

  override fun putString(dest: Any, key: String, value: String?) {
    dest as JSONObject
    try {
      // Passing a null value to JSONObject.put removes the key instead of storing a JSON null.
      dest.put(key, value)
    } catch (e: JSONException) {
      logError("putString error:", e)
    }
  }

  override fun putStringArray(dest: Any, key: String, value: Array<String>) {
    dest as JSONObject
    try {
      val jsonArray = JSONArray()
      value.forEach {
        jsonArray.put(it)
      }
      dest.put(key, jsonArray)
    } catch (e: JSONException) {
      logError("putStringArray error:", e)
    }
  }

  override fun setTimestamp(analyticsEvent: Any, timestamp: Long) {
    analyticsEvent as JSONObject
    try {
      // Uses a fixed key, so calling this again overwrites the earlier timestamp.
      analyticsEvent.put("perf_event_timestamp", timestamp)
    } catch (e: JSONException) {
      logError("setTimestamp error:", e)
    }
  }

  override fun startAnalyticsEvent(): Any {
    return JSONObject()
  }

  override fun startArrayOfMaps(dest: Any): Any {
    // The parent is ignored here; the array stays detached until endArrayOfMaps puts it into its
    // parent.
    return JSONArray()
  }
}
