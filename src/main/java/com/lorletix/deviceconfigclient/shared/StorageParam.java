/*
 * A mostly immutable record built in one constructor call. Only mIsSessionless stays mutable, and
 * the constructor does not set it, so it reads false until someone assigns it.
 */
package com.lorletix.deviceconfigclient.shared;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

import java.io.Serializable;

/**
 * One cached config value: its name, value as text, logging id, server evaluation time, where it
 * came from and how it reached the client. It travels inside the serialized representation that
 * the config service pushes.
 */
public class StorageParam implements Serializable {
  /**
   * Java serialization compares this id between writer and reader, and a mismatch makes
   * deserialization fail with InvalidClassException; it must change when the field layout changes
   * incompatibly.
   */
  public static final long serialVersionUID = 1L;

  public final String mName;
  public final String mValue;
  public final String mLoggingId;
  public final long mServerEvalTimestamp;
  public boolean mIsSessionless;
  /**
   * Private with getters, unlike the public name, value and logging fields; there is no setter, so
   * these two are fixed after construction.
   */
  private final MobileConfigValueSource mMobileConfigValueSource;
  private final ValuePropagationMechanism mValuePropagationMechanism;

  public StorageParam(String name, String value, String loggingId, long serverEvalTimestamp,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    mName = name;
    mValue = value;
    mLoggingId = loggingId;
    mServerEvalTimestamp = serverEvalTimestamp;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
  }

  public MobileConfigValueSource getMobileConfigValueSource() {
    return mMobileConfigValueSource;
  }

  public ValuePropagationMechanism getValuePropagationMechanism() {
    return mValuePropagationMechanism;
  }
}
