/*
 * Holds one parameter's value with its logging id, server evaluation timestamp, source, value
 * source and propagation mechanism, kept in two ValueLoggingIdPair records: one read by callers
 * and one kept for serialization. Both are built from the same constructor arguments. update
 * rewrites the returned pair each time but the serialization pair only when the incoming values
 * differ, and reports whether it did. The returned pair also records whether its value was handed
 * out. The debugOnly methods render the fields as JSON or text, and getApprxSize estimates memory
 * use.
 */
package com.lorletix.deviceconfigclient;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueInfo<Type> {

  public static final String TAG = "ValueInfo";

  /**
   * Final, so update never changes it; it only shows up in getters and snapshots.
   */
  public final boolean mSessionless;

  public ValueLoggingIdPair<Type> mPairToReturn;
  /**
   * A separate object from mPairToReturn, so rewriting one pair leaves the other as it was.
   * Because updateSerializationValues is public, the two pairs can hold different values.
   */
  public ValueLoggingIdPair<Type> mPairForSerialization;

  /**
   * Starts false and only setAsOnTheFlyValue sets it; nothing here clears it, update included.
   */
  public boolean mValueFromOnTheFlyUpdate = false;

  public ValueInfo(
      Type value,
      String loggingId,
      boolean sessionless,
      Source source,
      long serverEvalTimestamp,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    mPairToReturn =
        new ValueLoggingIdPair<>(
            value,
            loggingId,
            serverEvalTimestamp,
            source,
            mobileConfigValueSource,
            valuePropagationMechanism);
    mPairForSerialization =
        new ValueLoggingIdPair<>(
            value,
            loggingId,
            serverEvalTimestamp,
            source,
            mobileConfigValueSource,
            valuePropagationMechanism);
    mSessionless = sessionless;
  }

  /**
   * Appends the object to parentJsonArray and also returns it. If a put throws, the error is
   * logged and the partly filled object is returned without having been appended.
   */
  public JSONObject debugOnlyDumpToJson(JSONArray parentJsonArray, String configName) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", configName);
      jsonObject.put("value", mPairToReturn.mValue);
      jsonObject.put("valueSource", mPairToReturn.mMobileConfigValueSource);
      jsonObject.put("source", getSource());
      parentJsonArray.put(jsonObject);
    } catch (JSONException exception) {
      BLog.e(TAG, "dumpToString: exception while constructing json", exception);
    }
    return jsonObject;
  }

  // Including different internal value for serialization and return.
  public String debugOnlyFullMemorySnapshot() {
    StringBuilder internalStateBuilder = new StringBuilder();
    internalStateBuilder
        .append("ValueToReturn: ")
        .append(mPairToReturn.mValue)
        .append("\n")
        .append("ValueForSerialization: ")
        .append(mPairForSerialization.mValue)
        .append("\n")
        .append(mPairToReturn.mReturned ? "Value was accessed: yes\n" : "Value was accessed: no\n")
        .append("Source: ")
        .append(mPairToReturn.mSource)
        .append("\n")
        .append(
            mValueFromOnTheFlyUpdate ? "Updated on the fly: yes\n" : "Updated on the fly: no\n")
        .append(
            mSessionless ? "ParamType: session-less" + "\n" : "ParamType: session-based" + "\n")
        .append("LoggingId: ")
        .append(mPairToReturn.mLoggingId)
        .append("\n")
        .append("ServerEvalTimestamp: ")
        .append(mPairToReturn.mServerEvalTimestamp)
        .append("\n")
        .append("MobileConfigValueSource: ")
        .append(mPairToReturn.mMobileConfigValueSource)
        .append("\n")
        .append("PropagationMechanism: ")
        .append(mPairToReturn.mValuePropagationMechanism);
    return internalStateBuilder.toString();
  }

  // If a query is set to false, it's simply not dumped in the full string.
  public String debugOnlyMemorySnapshot(SnapshotQuery query) {
    // Each enabled flag adds one labelled item in this fixed order, and the items are joined with
    // " - ". For example, Source and Sessionless alone give "Source: SERVICE_GET - Sessionless:
    // true", and no flags give an empty string.
    List<String> items = new ArrayList<>();
    if (query.ValueToReturn) {
      StringBuilder builder = new StringBuilder();
      builder.append("ValueToReturn: ").append(mPairToReturn.mValue);
      items.add(builder.toString());
    }
    if (query.ValueForSerialization) {
      StringBuilder builder = new StringBuilder();
      builder.append("ValueForSerialization: ").append(mPairForSerialization.mValue);
      items.add(builder.toString());
    }
    if (query.ValueReturned) {
      items.add("ValueReturned: " + mPairToReturn.mReturned);
    }
    if (query.Source) {
      StringBuilder builder = new StringBuilder();
      builder.append("Source: ").append(mPairToReturn.mSource);
      items.add(builder.toString());
    }
    if (query.Sessionless) {
      items.add("Sessionless: " + mSessionless);
    }
    if (query.LoggingId) {
      items.add("LoggingId: " + mPairToReturn.mLoggingId);
    }
    if (query.ServerEvalTimestamp) {
      items.add("ServerEvalTimestamp: " + mPairToReturn.mServerEvalTimestamp);
    }
    if (query.MobileConfigValueSource) {
      StringBuilder builder = new StringBuilder();
      builder.append("MobileConfigValueSource: ").append(mPairToReturn.mMobileConfigValueSource);
      items.add(builder.toString());
    }
    return String.join(" - ", items);
  }

  /**
   * Sums both pairs' estimates plus one unit per boolean field. For example, pairs estimating 40
   * and 40 give 82.
   */
  public int getApprxSize() {
    int result = mPairToReturn.getApprxSize() + mPairForSerialization.getApprxSize();
    // mSessionless
    result += 1;

    // mValueFromOnTheFlyUpdate
    result += 1;
    return result;
  }

  public String getLoggingId() {
    return mPairToReturn.mLoggingId;
  }

  public String getLoggingIdForSerialization() {
    return mPairForSerialization.mLoggingId;
  }

  public ValueLoggingIdPair<Type> getPairToReturn() {
    return mPairToReturn;
  }

  // The name the memory-state code reads the pair to return under.
  public ValueLoggingIdPair<Type> getValue() {
    return mPairToReturn;
  }

  public long getServerEvalTimestamp() {
    return mPairToReturn.mServerEvalTimestamp;
  }

  public long getServerEvalTimestampForSerialization() {
    return mPairForSerialization.mServerEvalTimestamp;
  }

  public String getSource() {
    return mPairToReturn.mSource.name();
  }

  /**
   * Marks the pair as returned before reading, so every value handed out this way is recorded.
   * getValueOnly reads without marking.
   */
  public Type getValueAndSetReturned() {
    setAsReturned();
    return mPairToReturn.mValue;
  }

  public Type getValueForSerialization() {
    return mPairForSerialization.mValue;
  }

  public Type getValueOnly() {
    return mPairToReturn.mValue;
  }

  public ValuePropagationMechanism getValuePropagationMechanism() {
    return mPairToReturn.mValuePropagationMechanism;
  }

  public ValuePropagationMechanism getValuePropagationMechanismForSerialization() {
    return mPairForSerialization.mValuePropagationMechanism;
  }

  public MobileConfigValueSource getValueSource() {
    return mPairToReturn.mMobileConfigValueSource;
  }

  public MobileConfigValueSource getValueSourceForSerialization() {
    return mPairForSerialization.mMobileConfigValueSource;
  }

  /**
   * This check and isDefaultValue read the returned pair's source, so they reflect the latest
   * update even if the serialization pair holds another source.
   */
  public boolean hasValueSetFromService() {
    return mPairToReturn.mSource == Source.SERVICE_GET;
  }

  public boolean isDefaultValue() {
    return mPairToReturn.mSource == Source.DEFAULT_VALUE;
  }

  public boolean isSessionless() {
    return mSessionless;
  }

  public boolean getSessionless() {
    return mSessionless;
  }

  public boolean isValueFromOnTheFlyUpdate() {
    return mValueFromOnTheFlyUpdate;
  }

  public void setAsOnTheFlyValue() {
    mValueFromOnTheFlyUpdate = true;
  }

  public void setAsReturned() {
    mPairToReturn.setAsReturned();
  }

  // Returns whether the new values differ from the ones kept for serialization.
  public boolean update(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    // The returned pair is overwritten before the comparison, so callers see the new values even
    // when nothing changed for serialization.
    mPairToReturn.setValues(
        value,
        loggingId,
        serverEvalTimestamp,
        source,
        mobileConfigValueSource,
        valuePropagationMechanism);
    return updateSerializationValues(
        value,
        loggingId,
        serverEvalTimestamp,
        source,
        mobileConfigValueSource,
        valuePropagationMechanism);
  }

  public boolean updateSerializationValues(
      Type value,
      String loggingId,
      long serverEvalTimestamp,
      Source source,
      MobileConfigValueSource mobileConfigValueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    // ValueLoggingIdPair.isEqual decides equality over the six incoming arguments. Only on a
    // reported difference is the serialization pair rewritten.
    boolean isEqual =
        mPairForSerialization.isEqual(
            value,
            loggingId,
            serverEvalTimestamp,
            source,
            mobileConfigValueSource,
            valuePropagationMechanism);
    if (!isEqual) {
      mPairForSerialization.setValues(
          value,
          loggingId,
          serverEvalTimestamp,
          source,
          mobileConfigValueSource,
          valuePropagationMechanism);
    }

    // True exactly when the serialization pair was rewritten, so repeating an identical update
    // returns false.
    return !isEqual;
  }

  public boolean wasValueReturned() {
    return mPairToReturn.mReturned;
  }
}
