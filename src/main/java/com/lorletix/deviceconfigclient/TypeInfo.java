/*
 * Groups per-type descriptors for a config parameter type T: four ValueType tags, a numeric param
 * type, a fixed default, and two functions. The functions yield a per-parameter default and a
 * service value from a parameter name and options. All fields are final and set once in the
 * constructor, and the getters expose them as is.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.mobileconfig.factory.MobileConfigOptions;
import com.lorletix.deviceconfigclient.shared.logging.ValueType;

import java.util.function.BiFunction;
import java.util.function.Function;

public class TypeInfo<T> {

  public final ValueType mProcessValueType;
  public final ValueType mDeviceValueType;
  public final ValueType mOnTheFlyValueType;
  public final ValueType mLatestValueType;
  public final int mMobileConfigParamType;
  /**
   * A single default for the whole type, unlike getDefault, which asks mDefaultSupplier for a
   * default per parameter name.
   */
  public final T mTypeDefault;
  public final Function<String, T> mDefaultSupplier;
  public final BiFunction<String, MobileConfigOptions, T> mServiceValueSupplier;

  /**
   * Applies mDefaultSupplier to the name, so the result for an unknown name depends wholly on that
   * function.
   */
  public T getDefault(String paramName) {
    return mDefaultSupplier.apply(paramName);
  }

  public Function<String, T> getDefaultSupplier() {
    return mDefaultSupplier;
  }

  public ValueType getDeviceValueType() {
    return mDeviceValueType;
  }

  public ValueType getLatestValueType() {
    return mLatestValueType;
  }

  public int getMobileConfigParamType() {
    return mMobileConfigParamType;
  }

  public ValueType getOnTheFlyValueType() {
    return mOnTheFlyValueType;
  }

  public ValueType getProcessValueType() {
    return mProcessValueType;
  }

  /**
   * Applies the stored function to both arguments, so its handling of unknown names or null
   * options is whatever that function does.
   */
  public T getServiceValue(String paramName, MobileConfigOptions options) {
    return mServiceValueSupplier.apply(paramName, options);
  }

  public T getTypeDefault() {
    return mTypeDefault;
  }

  public TypeInfo(
      ValueType processValueType,
      ValueType deviceValueType,
      ValueType onTheFlyValueType,
      ValueType latestValueType,
      int mobileConfigParamType,
      T typeDefault,
      Function<String, T> defaultSupplier,
      BiFunction<String, MobileConfigOptions, T> serviceValueSupplier) {
    mProcessValueType = processValueType;
    mDeviceValueType = deviceValueType;
    mOnTheFlyValueType = onTheFlyValueType;
    mLatestValueType = latestValueType;
    mMobileConfigParamType = mobileConfigParamType;
    mTypeDefault = typeDefault;
    mDefaultSupplier = defaultSupplier;
    mServiceValueSupplier = serviceValueSupplier;
  }
}
