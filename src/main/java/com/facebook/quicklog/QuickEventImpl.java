/*
 * Holds the state of one logged marker event, exposed through the QuickEvent getters: timing,
 * identity, flags, sampling, tags, annotations, intermediate points and metadata. Instances come
 * from allocateActiveEvent or allocateInactiveEvent, which convert the caller's monotonic start
 * time to nanoseconds and set the duration to zero. After that, callers write the public fields
 * directly. Annotations go through a synchronized list, while points and metadata are created
 * lazily on first use. Running the event as a Runnable hands it to mLogger when one is set.
 */
package com.facebook.quicklog;

import com.facebook.common.preconditions.Preconditions;
import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.arvr.UnifiedTelemetryClientLogger;
import com.facebook.quicklog.constants.QPLClientLibrary;
import com.facebook.quicklog.utils.IntToObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuickEventImpl implements QuickEvent, Runnable {

  /**
   * Receives this event in run(); when it is null, run() does nothing.
   */
  public UnifiedTelemetryClientLogger mLogger;

  public int mInstanceKey;
  /**
   * Start time in nanoseconds on the monotonic clock; getMonotonicTimestamp truncates it to
   * milliseconds.
   */
  public long mMonotonicTimestampNs;
  public int mUniqueIdentifier;
  /**
   * Elapsed time in nanoseconds, set to 0 by both factories.
   */
  public long mDurationNs;
  public PivotData mPivotData;
  /**
   * Stays null until ensurePoints or addPoint first creates it, so getPoints can return null.
   */
  public IntermediatePoints mIntermediatePoints;
  public int mMarkerId;
  public int mRestarted;
  public int mEventLevel;
  public long mTimestampMs;
  public String mSubType;
  /**
   * The bit with value 2 marks a user flow marker, which getMarkerType reports as type 2 instead
   * of 1.
   */
  public int mFlags;
  public long mSamplingSpec;
  public String mSamplingBasis;
  public QPLClientLibrary mClientLibrary;
  public boolean mIsAlwaysOn;

  public MetadataList mMetadataList;
  public IntToObjectMap<?> mDataProviderStopData;
  public boolean mIsActive;
  public boolean mIsMissingConfig;
  public boolean mUsingAutoTime;

  public final InstrumentedLock mLock;

  public short mActionId;

  public final ArrayList<String> mTags;
  public final AnnotationsList mAnnotationsList;
  /**
   * Stays -1 until a caller assigns a time-to-live.
   */
  public long mTtl = -1L;

  /**
   * Sets up only the collections and lock every event needs; all other fields keep their defaults
   * until a factory or caller fills them.
   */
  public QuickEventImpl(final AwakeTimeSinceBootClock nanoClock) {
    mEventLevel = 0;
    mTags = new ArrayList<>();
    mAnnotationsList = new SynchronizedAnnotationsList();
    mLock = new InstrumentedLock(nanoClock);
  }

  /**
   * Builds an event with mIsActive true and with the sampling, always-on and missing-config values
   * filled in. For example, a monotonicTimestamp of 5 with TimeUnit.MILLISECONDS is stored as
   * 5,000,000 ns.
   */
  public static QuickEventImpl allocateActiveEvent(
      final AwakeTimeSinceBootClock nanoClock,
      final String samplingBasis,
      final TimeUnit monotonicTimeUnit,
      int markerId,
      int instanceKey,
      int uniqueId,
      int flags,
      long samplingSpec,
      long monotonicTimestamp,
      final long timestamp,
      boolean isAlwaysOn,
      boolean isMissingConfig,
      boolean usingAutoTime) {
    QuickEventImpl instance = new QuickEventImpl(nanoClock);

    instance.mMarkerId = markerId;
    instance.mSamplingSpec = samplingSpec;
    instance.mIsAlwaysOn = isAlwaysOn;
    instance.mIsMissingConfig = isMissingConfig;
    instance.mMonotonicTimestampNs = monotonicTimeUnit.toNanos(monotonicTimestamp);
    instance.mUsingAutoTime = usingAutoTime;
    instance.mTimestampMs = timestamp;
    instance.mInstanceKey = instanceKey;
    instance.mUniqueIdentifier = uniqueId;
    instance.mFlags = flags;
    instance.mIsActive = true;
    instance.mDurationNs = 0L;
    instance.mSamplingBasis = samplingBasis;
    return instance;
  }

  /**
   * Unlike allocateActiveEvent, this leaves mIsActive false and keeps the sampling spec, sampling
   * basis, always-on and missing-config fields at their defaults.
   */
  public static QuickEventImpl allocateInactiveEvent(
      final AwakeTimeSinceBootClock nanoClock,
      final TimeUnit monotonicTimeUnit,
      int markerId,
      int instanceKey,
      int uniqueId,
      int flags,
      long monotonicTimestamp,
      long timestamp,
      boolean usingAutoTime) {
    QuickEventImpl instance = new QuickEventImpl(nanoClock);

    instance.mMarkerId = markerId;
    instance.mInstanceKey = instanceKey;
    instance.mMonotonicTimestampNs = monotonicTimeUnit.toNanos(monotonicTimestamp);
    instance.mUsingAutoTime = usingAutoTime;
    instance.mTimestampMs = timestamp;
    instance.mUniqueIdentifier = uniqueId;
    instance.mFlags = flags;
    instance.mDurationNs = 0L;
    return instance;
  }

  /**
   * Every annotate overload delegates to the synchronized annotations list and returns whatever
   * int that list's annotate returns.
   */
  public final int annotate(String annotationKey, boolean value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, boolean[] value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, double value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, double[] value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  @Override
  public final int annotate(String annotationKey, long value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, long[] value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, int value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, int[] value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  @Override
  public final int annotate(String annotationKey, String value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  public final int annotate(String annotationKey, String[] value) {
    return mAnnotationsList.annotate(annotationKey, value);
  }

  @Override
  public final IntermediatePoints ensurePoints() {
    // Creates the points container on first use so later calls share one instance; this check is
    // not guarded by mLock.
    if (mIntermediatePoints == null) {
      mIntermediatePoints = new IntermediatePoints();
    }
    return Preconditions.checkNotNull(mIntermediatePoints);
  }

  /**
   * Records a point through ensurePoints, so the first point also creates the container; the int
   * result comes from IntermediatePoints.add.
   */
  public final int addPoint(
      final PointData scratchPointData,
      final String pointName,
      final TimeUnit timeUnit,
      final int eventLevel,
      final long timeSinceStart,
      final boolean isAutoTime) {
    return ensurePoints()
        .add(
            scratchPointData, pointName, timeUnit, eventLevel, timeSinceStart, isAutoTime);
  }

  @Override
  public final long getMonotonicTimestamp() {
    return TimeUnit.NANOSECONDS.toMillis(mMonotonicTimestampNs);
  }

  @Override
  public final long getMonotonicTimestampNanos() {
    return mMonotonicTimestampNs;
  }

  @Override
  public final long getTimestamp() {
    return mTimestampMs;
  }

  @Override
  public final int getUniqueIdentifier() {
    return mUniqueIdentifier;
  }

  @Override
  public final int getDurationMs() {
    // Truncates to milliseconds and then casts to int, so 1,999,999 ns gives 1 ms.
    return (int) TimeUnit.NANOSECONDS.toMillis(mDurationNs);
  }

  @Override
  public final long getDurationNanos() {
    return mDurationNs;
  }

  @Override
  public final IntermediatePoints getPoints() {
    return mIntermediatePoints;
  }

  @Override
  public final int getMarkerId() {
    return mMarkerId;
  }

  @Override
  public final int getMarkerType() {
    // 2: user flow marker, 1: standard marker
    return isUserFlowMarker() ? 2 : 1;
  }

  @Override
  public final int getRestarted() {
    return mRestarted;
  }

  @Override
  public final int getLevel() {
    return mEventLevel;
  }

  @Override
  public final String getSubtype() {
    return mSubType;
  }

  @Override
  public final int getFlags() {
    return mFlags;
  }

  @Override
  public final QPLClientLibrary getClientLibrary() {
    return mClientLibrary;
  }

  @Override
  public final long getSamplingSpec() {
    return mSamplingSpec;
  }

  @Override
  public final ArrayList getTags() {
    // Returns the live list, so changes a caller makes to it show up in this event's tags.
    return mTags;
  }

  @Override
  public final String getTagsAsString() {
    final StringBuilder builder = new StringBuilder();
    addToTagsString(builder, mTags);
    return builder.toString();
  }

  /** Appends a comma separated representation of tags to the StringBuilder argument */
  public static void addToTagsString(final StringBuilder builder, final List<String> tags) {
    // The countdown adds a comma after every tag except the last. For ["a","b","c"] the counts run
    // 3, 2, 1, giving "a,b,c". An empty list appends nothing.
    int tagCount = tags.size();
    for (final String tag : tags) {
      builder.append(tag);
      if (tagCount > 1) {
        builder.append(",");
      }
      tagCount--;
    }
  }

  @Override
  public final List<String> getExtra() {
    return mAnnotationsList.getValuesAsList();
  }

  @Override
  public final AnnotationsList getAnnotationsList() {
    return mAnnotationsList;
  }

  @Override
  public final int getAnnotationsCount() {
    return mAnnotationsList.size();
  }

  @Override
  public final MetadataList getMetadata() {
    // Creates the metadata list on first request, so this getter never returns null.
    if (mMetadataList == null) {
      mMetadataList = new MetadataList();
    }
    return mMetadataList;
  }

  @Override
  public final String getUniqueMarkerIdDebugOnly() {
    return null;
  }

  @Override
  public final PivotData getPivotData() {
    return mPivotData;
  }

  @Override
  public final short getActionId() {
    return mActionId;
  }

  private boolean isUserFlowMarker() {
    // Tests the bit with value 2 in mFlags.
    return (mFlags & 2) != 0;
  }

  @Override
  public final void run() {
    if (mLogger != null) {
      mLogger.log(this);
    }
  }

  @Override
  public final long getTtl() {
    return mTtl;
  }

  @Override
  public final long getFinalMonotonicTimestampMs() {
    // Adds the truncated millisecond start to the truncated millisecond duration. For example, a
    // start of 1,500,000 ns and a duration of 2,700,000 ns give 1 + 2 = 3.
    return getMonotonicTimestamp() + getDurationMs();
  }

  @Override
  public final boolean isMissingConfig() {
    return mIsMissingConfig;
  }

  @Override
  public final boolean isAlwaysOn() {
    return mIsAlwaysOn;
  }

  @Override
  public final boolean isTrackedForLoss() {
    // Both this method and hasAnyMetadataCategory return a constant false for every event of this
    // class.
    return false;
  }

  @Override
  public final boolean hasAnyMetadataCategory() {
    return false;
  }
}
