/*
 * Adds each visited event's process age in milliseconds, as uptime and as elapsed realtime since
 * process start, then copies every entry from the mutable annotations map onto it.
 */
package com.facebook.quicklog.arvr

import android.os.Process
import android.os.SystemClock

import com.facebook.quicklog.QuickEvent
import com.facebook.quicklog.QuickEventVisitor

class VrServiceQPLEventVisitor(val annotations: MutableMap<String, String>) : QuickEventVisitor {
  constructor() : this(annotations = HashMap<String, String>())

  override fun visit(event: QuickEvent) {
    event.annotate("process_uptime_ms", SystemClock.uptimeMillis() - Process.getStartUptimeMillis())
    event.annotate("process_elapsed_realtime_ms", SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
    for ((key, value) in annotations) {
      event.annotate(key, value)
    }
  }

  override fun getPriority(): Int = 0
}
