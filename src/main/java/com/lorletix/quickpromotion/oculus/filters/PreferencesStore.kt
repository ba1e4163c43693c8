package com.lorletix.quickpromotion.oculus.filters

/** Reads the device preferences that the Oculus filters depend on. */
interface PreferencesStore {
  /** The stored value, or null when the key is not set. */
  fun getBoolean(key: String): Boolean?
}
