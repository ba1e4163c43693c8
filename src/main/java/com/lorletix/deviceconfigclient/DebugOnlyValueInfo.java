/*
 * Carries one param's debug description as final public fields that hold the constructor arguments
 * unchanged; nothing is computed or checked, so nulls pass through as given.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.mobileconfig.factory.MobileConfigValueSourceData;
import com.facebook.mobileconfig.specifier.UniverseType;

/** One param as the config service's debug provider describes it. */
public class DebugOnlyValueInfo {
  public final MobileConfigValueSourceData mValueSourceData;
  public final UniverseType mUniverseType;
  /**
   * The cached, service and overridden values are kept apart so a debug view can show them side by
   * side.
   */
  public final Object mCachedValue;
  public final Object mMobileConfigValue;
  public final Object mOverriddenValue;
  public final String mKey;
  public final String mSource;
  public final int mType;
  public final boolean mIsOverridden;

  public DebugOnlyValueInfo(
      MobileConfigValueSourceData valueSourceData,
      UniverseType universeType,
      Object cachedValue,
      Object mobileConfigValue,
      Object overriddenValue,
      String key,
      String source,
      int type,
      boolean isOverridden) {
    mValueSourceData = valueSourceData;
    mUniverseType = universeType;
    mCachedValue = cachedValue;
    mMobileConfigValue = mobileConfigValue;
    mOverriddenValue = overriddenValue;
    mKey = key;
    mSource = source;
    mType = type;
    mIsOverridden = isOverridden;
  }
}
