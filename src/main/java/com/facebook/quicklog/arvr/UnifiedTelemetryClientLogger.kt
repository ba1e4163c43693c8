/*
 * Turns a QuickEvent into an AnalyticsEvent and reports it through a UnifiedTelemetryLogger,
 * choosing the payload format by platform SDK version. The logger instance is fetched only once,
 * when the first event reaches reporting.
 */
package com.facebook.quicklog.arvr

import android.content.Context

import com.facebook.quicklog.QplEventTransformer
import com.facebook.quicklog.QuickEvent
import com.lorletix.os.AnalyticsEvent
import com.lorletix.os.UnifiedTelemetryLogger

import vros.os.VrosBuild

class UnifiedTelemetryClientLogger(context: Context) {
  private val loggerLazy = lazy { UnifiedTelemetryLogger.getInstance(context) }

  private val logger: UnifiedTelemetryLogger
    get() = loggerLazy.value

  fun log(event: QuickEvent) {
    val utlEvent: AnalyticsEvent
    // Below SDK 72, the whole payload is serialized into a single JSON string extra on a
    // "perf_utl" event. From SDK 72 on, the adapter writes fields straight into the "perf" event's
    // extras. A null transform result drops the event without reporting it.
    if (VrosBuild.getSdkVersion() < 72) {
      val transformed =
          QplEventTransformer.transform(
              QplPayloadAdapter(),
              event,
          )
              ?: return
      utlEvent = AnalyticsEvent("perf_utl")
      utlEvent.setExtra("perf_payload_json", transformed.toString())
    } else {
      utlEvent = AnalyticsEvent("perf")
      QplEventTransformer.transform(QplPerfPayloadAdapter(utlEvent), event) ?: return
    }
    logger.reportEvent(utlEvent, false)
  }
}
