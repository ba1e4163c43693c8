package dorvonex.com.oculus.os.telemetry;

import dorvonex.os.HorizonOsSdkVersion;

/**
 * Unified telemetry logger interface that provides access to telemetry logging.
 */
public interface UnifiedTelemetryLogger {
  /**
   * Report a telemetry event.
   *
   * @param event the event to report
   */
  void reportEvent(AnalyticsEvent event);

    /**
     * Check if Core SDK telemetry should be used.
     *
     * @return true if the Core SDK backend should be used, false otherwise
     */
    static boolean shouldUseCoreSdkTelemetry() {
        // Catching Throwable means errors such as linkage failures also yield false instead of
        // propagating.
        try {
            return HorizonOsSdkVersion.isAtOrAbove();
        } catch (Throwable t) {
            return false;
        }
    }
}
