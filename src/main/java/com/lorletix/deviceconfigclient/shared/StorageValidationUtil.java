/*
 * A stateless rule over a single input: the value source alone decides whether a value may be
 * cached, without looking at the value or its name.
 */
package com.lorletix.deviceconfigclient.shared;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** Which fetched values may go into the client's cache. */
public final class StorageValidationUtil {
  private StorageValidationUtil() {}

  /**
   * False for the default sources that mean the service had no real value (the same sources a
   * service push skips); true for every other source.
   */
  public static boolean shouldUpdateDeviceConfigCache(MobileConfigValueSource source) {
    // A null source throws NullPointerException, since a switch on an enum reads its ordinal.
    switch (source) {
      case DEFAULT__SERVICE_NOT_FOUND:
      case DEFAULT__MISSING_SERVER_VALUE:
      case DEFAULT__INVALID_CONFIG_PARAM_NAME:
      case DEFAULT__ACCESSED_BEFORE_MC_INIT:
      case DEFAULT__NO_DATA_ON_DISK:
      case DEFAULT__ACCESSED_AFTER_MC_DISPOSE:
      case DEFAULT__MISMATCH_UNIT_TYPE:
      case DEFAULT__MISMATCH_PARAM_TYPE:
      case DEFAULT__MISMATCH_UNIVERSE_TYPE:
      case DEFAULT__MISMATCH_STABLE_ID:
        return false;
      // Every constant not named above counts as cacheable, so a newly added default source would
      // be cached until it is listed here.
      default:
        return true;
    }
  }
}
