/*
 * Bundles one TypeInfo for each of the four supported value types: boolean, double, long and
 * string. Callers can pass a single holder and pick the matching TypeInfo through its getter; each
 * field is set once, in the constructor.
 */
package com.lorletix.deviceconfigclient;

public class MDCTypes {
  public final TypeInfo<Boolean> mBooleanInfo;

  public final TypeInfo<Double> mDoubleInfo;

  public final TypeInfo<Long> mLongInfo;

  public final TypeInfo<String> mStringInfo;

  public MDCTypes(
      TypeInfo<Boolean> booleanInfo,
      TypeInfo<Double> doubleInfo,
      TypeInfo<Long> longInfo,
      TypeInfo<String> stringInfo) {
    this.mBooleanInfo = booleanInfo;
    this.mDoubleInfo = doubleInfo;
    this.mLongInfo = longInfo;
    this.mStringInfo = stringInfo;
  }

  public TypeInfo<Boolean> getBooleanInfo() {
    return mBooleanInfo;
  }

  public TypeInfo<Double> getDoubleInfo() {
    return mDoubleInfo;
  }

  public TypeInfo<Long> getLongInfo() {
    return mLongInfo;
  }

  public TypeInfo<String> getStringInfo() {
    return mStringInfo;
  }
}
