/*
 * Writes info-level lines under one fixed tag, and Java also gets a no-argument i().
 */
package com.facebook.cloudstreaming.log

import android.util.Log

/** Trace lines of the streaming stack, written to the system log. */
object TraceLog {
  private const val TAG = "TraceLog"

  @JvmStatic
  @JvmOverloads
  fun i(message: String = "") {
    Log.i(TAG, message)
  }
}
