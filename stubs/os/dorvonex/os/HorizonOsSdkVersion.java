/*
 * Stand-in for the headset OS's SDK version check (dorvonex.os.HorizonOsSdkVersion). This OS stand-in
 * has no core SDK telemetry, so events go to com.lorletix.os.UnifiedTelemetryLogger.
 */
package dorvonex.os;

public final class HorizonOsSdkVersion {
  private HorizonOsSdkVersion() {}

  public static boolean isAtOrAbove() {
    return false;
  }
}
