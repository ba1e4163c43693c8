/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class,
 * which is looked up once when the object initializes; both getters return the caller's default
 * whenever that class is absent or the reflective call throws.
 */
package com.lorletix.androidsystemproperties

import android.util.Log

object AndroidSystemProperties {

  private const val TAG = "AndroidSystemProperties"
  private val systemPropertiesClass = try {
    Class.forName("android.os.SystemProperties")
  } catch (e: ClassNotFoundException) {
    Log.e(TAG, "Unable to find class android.os.SystemProperties", e)
    // A null class makes each getter fall through to its default.
    null
  }

  @JvmStatic
  fun getSystemPropertyBoolean(key: String, default: Boolean): Boolean {
    try {
      return systemPropertiesClass?.run { getMethod("getBoolean", String::class.java, Boolean::class.java).run {
        // Comparing with true turns a null or non-Boolean result into false.
        invoke(null, key, default) == true
      }
      } ?: throw IllegalStateException("Could not find a get method in SystemProperties.")
    } catch (e: Exception) {
      Log.e(TAG, "Could not invoke get method, returning default value", e)
      // Any reflection failure, including a missing method, ends here with the caller's default.
      return default
    }
  }

  @JvmStatic
  fun <T : String?> getSystemPropertyString(key: String, default: T): T {
    try {
      val propertiesClass =
          systemPropertiesClass ?: throw IllegalStateException("Could not find a get method in SystemProperties.")
      @Suppress("UNCHECKED_CAST")
      return propertiesClass.getMethod("get", String::class.java, String::class.java).invoke(null, key, default) as T
    } catch (e: Exception) {
      Log.e(TAG, "Could not invoke get method, returning default value", e)
      return default
    }
  }
}
