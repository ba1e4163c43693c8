/*
 * Enumerates how a config value reached the device; each constant carries a stable integer code
 * and its name, with a map from code back to constant.
 */
package com.lorletix.deviceconfigclient.shared;

import java.util.HashMap;
import java.util.Map;

public enum ValuePropagationMechanism {
  UNKNOWN(0, "UNKNOWN"),
  NONE(1, "NONE"),
  FETCH(2, "FETCH"),
  GET_DEVICE(3, "GET_DEVICE"),
  SERVICE_PUSH(4, "SERVICE_PUSH"),
  EMERGENCY_PUSH(5, "EMERGENCY_PUSH");

  public static final Map<Integer, ValuePropagationMechanism> sCodeToMechanism = new HashMap<>();

  static {
    // Enum constants exist before this static block runs, so values() is complete here.
    for (ValuePropagationMechanism type : ValuePropagationMechanism.values()) {
      sCodeToMechanism.put(type.getCode(), type);
    }
  }

  public final int mCode;
  public final String mName;

  ValuePropagationMechanism(int code, String name) {
    mCode = code;
    mName = name;
  }

  /**
   * Unmapped codes fall back to UNKNOWN, e.g. fromInt(4) gives SERVICE_PUSH and fromInt(9) gives
   * UNKNOWN.
   */
  public static ValuePropagationMechanism fromInt(int code) {
    ValuePropagationMechanism type = sCodeToMechanism.get(code);
    return (type != null) ? type : ValuePropagationMechanism.UNKNOWN;
  }

  public final int getCode() {
    return mCode;
  }

  public final String getName() {
    return mName;
  }
}
