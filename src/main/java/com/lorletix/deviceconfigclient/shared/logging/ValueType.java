/*
 * Names config value kinds: boolean, double, long and string, each also in DEVICE_, ONTHEFLY_ and
 * LATEST_ forms.
 */
package com.lorletix.deviceconfigclient.shared.logging;

/** Config value type. */
public enum ValueType {
  BOOLEAN,
  DOUBLE,
  LONG,
  STRING,
  DEVICE_BOOLEAN,
  DEVICE_DOUBLE,
  DEVICE_LONG,
  DEVICE_STRING,
  ONTHEFLY_BOOLEAN,
  ONTHEFLY_DOUBLE,
  ONTHEFLY_LONG,
  ONTHEFLY_STRING,
  LATEST_BOOLEAN,
  LATEST_DOUBLE,
  LATEST_LONG,
  LATEST_STRING;

  /**
   * True only for the four DEVICE_ constants; every other family returns false.
   */
  public final boolean isDeviceValueType() {
    return this == DEVICE_BOOLEAN
        || this == DEVICE_DOUBLE
        || this == DEVICE_LONG
        || this == DEVICE_STRING;
  }
}
