/*
 * Kotlin callers can index it as SystemPropertiesInternal[key], and Java callers see a static get.
 */
package com.facebook.androidinternals.android.os

import android.os.SystemProperties

/** Reads system properties; a property that is not set reads as the empty string. */
object SystemPropertiesInternal {
  @JvmStatic operator fun get(key: String): String = SystemProperties.get(key, "")
}
