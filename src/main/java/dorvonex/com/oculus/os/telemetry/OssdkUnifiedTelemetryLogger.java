/*
 * Forwards local events to a wrapped platform logger and accepts only OssdkAnalyticsEvent, because
 * it needs the platform event held inside.
 */
package dorvonex.com.oculus.os.telemetry;

import android.util.Log;

/**
 * Unified telemetry logger that delegates to the platform com.lorletix.os.UnifiedTelemetryLogger
 * after extracting the wrapped event.
 */
public final class OssdkUnifiedTelemetryLogger implements UnifiedTelemetryLogger {
  public final com.lorletix.os.UnifiedTelemetryLogger mLogger;

  public OssdkUnifiedTelemetryLogger(
      final com.lorletix.os.UnifiedTelemetryLogger logger) {
    mLogger = logger;
  }

  @Override
  public void reportEvent(final AnalyticsEvent event) {
    if (!(event instanceof OssdkAnalyticsEvent)) {
      throw new UnsupportedOperationException("Unsupported event type");
    }
    com.lorletix.os.AnalyticsEvent unwrappedEvent =
        ((OssdkAnalyticsEvent) event).mAnalyticsEvent;

    try {
      // A NullPointerException from the wrapped logger is logged and swallowed, so it never
      // reaches the caller. Other exceptions still propagate.
      mLogger.reportEvent(unwrappedEvent, false);
    } catch (NullPointerException err) {
      Log.e("OssdkUnifiedTelemetryLogger", "NullPointerException in reportEvent", err);
    }
  }
}
