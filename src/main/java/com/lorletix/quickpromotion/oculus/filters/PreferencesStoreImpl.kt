/*
 * Adapts the platform preferences manager to PreferencesStore: the pair's second value is returned
 * only when its first element is true, otherwise null.
 */
package com.lorletix.quickpromotion.oculus.filters

import com.lorletix.os.PreferencesManager

class PreferencesStoreImpl : PreferencesStore {
  private val preferencesManager = PreferencesManager()

  override fun getBoolean(key: String): Boolean? {
    val preferenceValue = preferencesManager.getBoolean(key)
    return if (preferenceValue.first == true) {
      preferenceValue.second as Boolean?
    } else {
      null
    }
  }
}
