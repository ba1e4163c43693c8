/*
 * Holds one config value with its logging id, server evaluation timestamp, source, value source
 * and propagation mechanism, plus a returned flag and an access callback. Instances are mutable
 * and reused: isEqual lets a caller check whether incoming data matches, setValues overwrites
 * every data field in place and clears the returned flag, and setAsReturned sets it again.
 * markAccessed runs the callback given at construction, a no-op when the six-argument constructor
 * is used.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.Objects;

public class ValueLoggingIdPair<Type> {

  public Type mValue;
  public String mLoggingId;
  public long mServerEvalTimestamp;
  public Source mSource;
  public MobileConfigValueSource mMobileConfigValueSource;
  public ValuePropagationMechanism mValuePropagationMechanism;
  /**
   * Starts false and goes back to false on every setValues; only setAsReturned sets it.
   */
  public boolean mReturned = false;
  /**
   * Run by markAccessed; the six-argument constructor fills it with doNothing, so that path never
   * leaves it null.
   */
  public Runnable mAccessedMarker;

  private static void doNothing() {}

  public ValueLoggingIdPair(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    this(
        value,
        loggingId,
        serverEvalTimestamp,
        source,
        mobileConfigValueSource,
        valuePropagationMechanism,
        ValueLoggingIdPair::doNothing);
  }

  public ValueLoggingIdPair(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism,
      Runnable accessedMarker) {
    mValue = value;
    mLoggingId = loggingId;
    mServerEvalTimestamp = serverEvalTimestamp;
    mSource = source;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
    mAccessedMarker = accessedMarker;
  }

  /**
   * The copy shares the same value and field references but starts with mReturned false and gets
   * the no-op marker, not this instance's callback.
   */
  public ValueLoggingIdPair<Type> copy() {
    return new ValueLoggingIdPair<>(
        mValue,
        mLoggingId,
        mServerEvalTimestamp,
        mSource,
        mMobileConfigValueSource,
        mValuePropagationMechanism);
  }

  /**
   * Rough byte estimate: value payload by type (1 for Boolean, 8 for Double or Long, one per char
   * for String, 0 otherwise), plus logging id chars, plus a fixed 21. Example: a Boolean with
   * logging id "abc" gives 1 + 3 + 21 = 25.
   */
  public int getApprxSize() {
    int size = 0;
    if (mValue instanceof Boolean) {
      size += 1;
    } else if (mValue instanceof Double || mValue instanceof Long) {
      size += 8;
    } else if (mValue instanceof String) {
      size += ((String) mValue).length();
    }
    if (mLoggingId != null) {
      size += mLoggingId.length();
    }
    size += 4; // String reference
    size += 4; // Type reference
    size += 8; // long for serverEvalTimestamp
    size += 4; // Source reference
    size += 1; // mReturned
    return size;
  }

  public String getLoggingId() {
    return mLoggingId;
  }

  public MobileConfigValueSource getMobileConfigValueSource() {
    return mMobileConfigValueSource;
  }

  public long getServerEvalTimestamp() {
    return mServerEvalTimestamp;
  }

  public Source getSource() {
    return mSource;
  }

  public Type getValue() {
    return mValue;
  }

  public ValuePropagationMechanism getValuePropagationMechanism() {
    return mValuePropagationMechanism;
  }

  public boolean isEqual(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    // Value and logging id use null-safe equals; the timestamp and the other three fields compare
    // with ==. mReturned and the access marker are not checked.
    return Objects.equals(mValue, value)
        && Objects.equals(mLoggingId, loggingId)
        && mServerEvalTimestamp == serverEvalTimestamp
        && mSource == source
        && mMobileConfigValueSource == mobileConfigValueSource
        && mValuePropagationMechanism == valuePropagationMechanism;
  }

  public void markAccessed() {
    mAccessedMarker.run();
  }

  public void setAsReturned() {
    mReturned = true;
  }

  public void setValues(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    mLoggingId = loggingId;
    mValue = value;
    mServerEvalTimestamp = serverEvalTimestamp;
    mSource = source;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
    // Clearing the flag marks the new data as not yet handed out; the access marker is kept.
    mReturned = false;
  }

  public boolean wasValueReturned() {
    return mReturned;
  }

  public boolean getReturned() {
    return mReturned;
  }
}
