/*
 * Stand-in for the headset OS's platform telemetry (horizonos.os.telemetry.TelemetryManager): it
 * takes the marshalled event and answers success.
 */
package horizonos.os.telemetry;

import java.util.function.Supplier;

public final class TelemetryManager {
  private TelemetryManager() {}

  /** Takes the marshalled event from the supplier; 0 is success. */
  public static int reportPlatformEvent(int eventType, Supplier<byte[]> supplier) {
    return supplier.get() != null ? 0 : -1;
  }
}
