/*
 * Holds the mode and optional timeout that an MDCFuture applies. ANY_SERVER_VALUE_OK limits which
 * value sources may complete the future, and a null timeout means no timeout is set.
 */
package com.lorletix.deviceconfigclient;

public class MDCGetPolicy {
  public Mode mMode;
  public Integer mTimeoutInMs;

  public enum Mode {
    ANY_VALUE_OK,
    ANY_SERVER_VALUE_OK
  }

  public MDCGetPolicy(Mode mode, Integer timeoutInMs) {
    this.mMode = mode;
    this.mTimeoutInMs = timeoutInMs;
  }

  public static MDCGetPolicy withNoTimeout(Mode mode) {
    return new MDCGetPolicy(mode, null);
  }

  public static MDCGetPolicy withTimeout(Mode mode, Integer timeoutInMs) {
    return new MDCGetPolicy(mode, timeoutInMs);
  }

  public Mode getMode() {
    return mMode;
  }

  public Integer getTimeoutInMs() {
    return mTimeoutInMs;
  }
}
