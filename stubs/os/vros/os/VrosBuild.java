/*
 * Stand-in for the headset OS's build information (vros.os.VrosBuild): the OS SDK version, which a
 * run may set.
 */
package vros.os;

public final class VrosBuild {
  private static volatile int sSdkVersion = 72;

  private VrosBuild() {}

  public static int getSdkVersion() {
    return sSdkVersion;
  }

  public static void setSdkVersion(int sdkVersion) {
    sSdkVersion = sdkVersion;
  }
}
