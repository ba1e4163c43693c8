// Stand-in for the headset OS's system preferences: keeps the boolean settings a run sets and
// answers from them.
package com.lorletix.os

import android.util.Pair

class PreferencesManager {
  /** first: whether the key is set; second: its value. */
  fun getBoolean(key: String): Pair<Boolean, Any?> =
      synchronized(values) { Pair(values.containsKey(key), values[key]) }

  fun setBoolean(key: String, value: Boolean) {
    synchronized(values) { values[key] = value }
  }

  companion object {
    private val values = HashMap<String, Boolean>()

    /** Forgets every setting. */
    @JvmStatic
    fun clear() {
      synchronized(values) { values.clear() }
    }
  }
}
