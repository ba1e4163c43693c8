/*
 * Reads one system property at each call, so a changed property takes effect at the next check.
 */
package com.facebook.quicklog.arvr

import com.facebook.androidinternals.android.os.SystemPropertiesInternal
import com.facebook.common.util.TriState

/** Debug and test switches of the logger, read from system properties. */
class ArvrQPLDebugTestConfig {
  /** YES while the debug property is "1" or "true": each logged event is then written as JSON to the log. */
  fun isOutputToLogcatJsonEnabled(): TriState =
      when (SystemPropertiesInternal[LOGCAT_JSON_PROPERTY]) {
        "1",
        "true" -> TriState.YES
        else -> TriState.UNSET
      }

  companion object {
    /**
     * Matched exactly: "TRUE" or "yes" give UNSET, and no value ever gives NO.
     */
    const val LOGCAT_JSON_PROPERTY = "debug.qpl.logcat_json"
  }
}
