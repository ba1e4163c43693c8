/*
 * Tracks open performance markers in a map keyed by marker id and instance key, and moves each one
 * through start, restart, tag, annotate, point, end and drop. Each operation finds the event in
 * mOpenTraces by the packed key from key(), takes that event's own mLock, changes its fields and
 * usually notifies the listener list before releasing the lock. Start creates and stores an event
 * only when some listener is interested, while end and drop remove it from the map first, so later
 * calls for the same ids find nothing. Timestamps given in any TimeUnit are turned into
 * nanoseconds and kept as offsets from the event's start time.
 */
package com.facebook.quicklog;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.utils.IntToObjectMap;
import com.facebook.quicklog.utils.android.IntToObjectMapAndroid;
import com.facebook.quicklog.utils.android.LogProxyAndroid;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;
import com.facebook.systrace.Systrace;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MarkersManager {

  public final AtomicReference<QuickEventImpl> mLatestQuickEventForTest =
      new AtomicReference<>();
  /**
   * Clock handed to each newly allocated event in inactiveTraceStartInternal; no other method here
   * reads it.
   */
  public final AwakeTimeSinceBootClock mNanoClock;
  /**
   * All open events, keyed by key(markerId, instanceKey), built around the map passed to the
   * constructor.
   */
  public final ActiveTraces mOpenTraces;
  public final QuickPerformanceLoggerGKs mQPLGKs;
  public final LogProxyAndroid mLog;
  public final UtilsFactoryAndroid mUtilsFactory;
  public QuickPerformanceLoggerBuilder$DataProvidersRegistry mDataProvidersRegistry;

  public MarkersManager(
      AwakeTimeSinceBootClock nanoClock,
      ConcurrentHashMapTracesMap openTraces,
      QuickPerformanceLoggerGKs qplgks,
      LogProxyAndroid log,
      UtilsFactoryAndroid utilsFactory) {
    mNanoClock = nanoClock;
    mQPLGKs = qplgks;
    mLog = log;
    mUtilsFactory = utilsFactory;
    mOpenTraces = new ActiveTraces(openTraces);
  }

  /**
   * Packs instanceKey into the high 32 bits and markerId into the low 32, so each pair gets its
   * own long. For markerId 5 and instanceKey 2 the key is (2 << 32) | 5 = 8589934597. The
   * 0xFFFFFFFFL mask stops a negative markerId from sign-extending: markerId -1 with instanceKey 0
   * gives 4294967295, whereas without the mask it would become -1 and overwrite the instanceKey
   * bits.
   */
  public static long key(int markerId, int instanceKey) {
    return ((long) instanceKey << 32) | (markerId & 0xFFFFFFFFL);
  }

  /**
   * Annotates an event the caller already holds, skipping the map lookup and isTraceOn checks done
   * by the instance overloads; listeners get the result of annotate while the event lock is held.
   */
  public static void annotateTrace(
      QPLListenersList listenersList, QuickEventImpl quickEvent, String key, int value) {
    quickEvent.mLock.lock();
    try {
      listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
    } finally {
      quickEvent.mLock.unlock();
    }
  }

  /**
   * Same as the int form above, for a String value.
   */
  public static void annotateTrace(
      QPLListenersList listenersList, QuickEventImpl quickEvent, String key, String value) {
    quickEvent.mLock.lock();
    try {
      listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
    } finally {
      quickEvent.mLock.unlock();
    }
  }

  public final QuickEventImpl inactiveTraceStartInternal(
      final PivotData pivot,
      final QPLListenersList listenersList,
      final TimeUnit timeUnit,
      final int markerId,
      final int instanceKey,
      final int maxSamples,
      final int sampleRate,
      final long timestamp,
      final long timestampMs,
      final boolean usingAutoTime) {
    // With a pivot, the interest check and the new event use the pivot's marker id, but the map
    // key below still uses the caller's markerId, so later lookups by the caller's ids find this
    // event.
    final int pivotMarkerId = pivot == null ? markerId : pivot.pivotMarkerId;
    long traceToPublishInterestKey = key(markerId, instanceKey);

    // When no listener is interested, nothing is created or stored and the caller gets null.
    if (!listenersList.isAnyoneInterested(pivot, pivotMarkerId, sampleRate)) {
      return null;
    }

    listenersList.isAnyoneInterestedInMetadata(pivot, pivotMarkerId);

    QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);

    // The lock taken here stays held until the listeners have been notified.
    if (quickEvent == null) {
      // A new event is locked before it goes into the map; if the put throws, the lock is released
      // here because the finally further down has not been entered yet.
      quickEvent =
          QuickEventImpl.allocateInactiveEvent(
              mNanoClock,
              timeUnit,
              pivotMarkerId,
              instanceKey,
              maxSamples,
              sampleRate,
              timestamp,
              timestampMs,
              usingAutoTime);
      quickEvent.mLock.lock();
      try {
        mOpenTraces.traceMapPut(quickEvent, traceToPublishInterestKey);
      } catch (Throwable e) {
        quickEvent.mLock.unlock();
        throw e;
      }
    } else {
      // An existing event under the same key is reused: only its start time and auto-time flag
      // change, while its timestampMs and already collected data stay.
      quickEvent.mLock.lock();
      try {
        quickEvent.mMonotonicTimestampNs = timeUnit.toNanos(timestamp);
        quickEvent.mUsingAutoTime = usingAutoTime;
      } catch (Throwable e) {
        quickEvent.mLock.unlock();
        throw e;
      }
    }

    // This finally releases the lock taken in whichever branch ran above, after the pivot is set
    // and listeners have seen the start.
    try {
      quickEvent.mPivotData = pivot;
      listenersList.notifyOnMarkerStart(quickEvent);
    } finally {
      quickEvent.mLock.unlock();
    }
    return quickEvent;
  }

  /**
   * Resets an open event in place and returns it, or returns null when the trace is off, missing,
   * or was started with a different pivot.
   */
  public final QuickEventImpl restartTrace(
      PivotData pivot,
      QPLListenersList listenersList,
      TimeUnit timeUnit,
      int markerId,
      int instanceKey,
      long timestamp,
      long timestampMs,
      boolean usingAutoTime) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    // First check runs without the event lock; it is repeated under the lock below because the
    // event may change in between.
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return null;
      }
      quickEvent.mLock.lock();
      try {
        // Pivots are compared by reference; on a mismatch the event is removed from the map and
        // dropped through dropTrace, and the caller gets null.
        if (quickEvent.mPivotData != pivot) {
          // different pivot - drop old markerQe and start one with different pivot
          dropTrace(listenersList, timeUnit, markerId, instanceKey, timestamp);
          return null;
        }
        if (!ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          return null;
        }
        quickEvent.mMonotonicTimestampNs = timeUnit.toNanos(timestamp);
        quickEvent.mUsingAutoTime = usingAutoTime;
        quickEvent.mTimestampMs = timestampMs;
        quickEvent.mAnnotationsList.clear();
        quickEvent.mTags.clear();
        // Setting index to 0 hides earlier points, since endTrace scans names only up to index;
        // names, point data and stop metadata are nulled as well, while timestamps are left in
        // place.
        IntermediatePoints intermediatePoints = quickEvent.mIntermediatePoints;
        if (intermediatePoints != null) {
          intermediatePoints.index = 0;
          Arrays.fill(intermediatePoints.names, null);
          Arrays.fill(intermediatePoints.pointData, null);
          Arrays.fill(intermediatePoints.stopMetadata, null);
        }
        // mRestarted counts how often this event was reset; 3 is passed to the quick-event
        // listeners only when that list exists.
        quickEvent.mRestarted++;
        QuickEventListenersList quickEventListenersList = listenersList.quickEventListenersList;
        if (quickEventListenersList != null) {
          quickEventListenersList.notify(quickEvent, 3);
        }
      } finally {
        quickEvent.mLock.unlock();
      }
      return quickEvent;
    } else {
      return null;
    }
  }

  /**
   * A ttlSeconds of -1 leaves the TTL as it was, and ids with no open event are ignored.
   */
  public final void setTtl(int markerId, int instanceKey, long ttlSeconds) {
    if (ttlSeconds != -1) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(key(markerId, instanceKey));
      if (quickEvent != null) {
        quickEvent.mLock.lock();
        try {
          quickEvent.mTtl = ttlSeconds;
        } finally {
          quickEvent.mLock.unlock();
        }
      }
    }
  }

  /**
   * Adds the tag only when the trace is on both before locking and under the lock; an id pair with
   * no open event is ignored without error.
   */
  public final void tagTrace(
      QPLListenersList listenersList, String tag, int markerId, int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          quickEvent.mTags.add(tag);
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Annotates an open trace found by its ids; the value returned by annotate is what listeners
   * receive.
   */
  public final void annotateTrace(
      QPLListenersList listenersList, String key, String value, int markerId, int instanceKey) {
    boolean listenerOn;
    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * In this overload the int value comes after instanceKey, unlike the String and double forms, so
   * argument order differs between overloads with the same name.
   */
  public final void annotateTrace(
      QPLListenersList listenersList, String key, int markerId, int instanceKey, int value) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Double value, placed before markerId like the String form; same checks and locking as the
   * other overloads.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      double value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Long value, placed last like the int form, which keeps a call with ids first from matching the
   * int overload by accident only if argument types differ.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      int markerId,
      int instanceKey,
      long value) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Boolean value, placed last; same map check, lock and event-level re-check as the other
   * overloads.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      int markerId,
      int instanceKey,
      boolean value) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Double array value; the event gets whatever annotate does with the array, under the event
   * lock.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      double[] value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Int array value, placed before markerId like the other array forms.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      int[] value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Long array value; nothing happens if the trace is off or already removed.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      long[] value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * String array value; listeners receive annotate's result only when the event-level check passes
   * under the lock.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      String[] value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Boolean array value, last of the overloads; follows the same lookup, lock and re-check
   * pattern.
   */
  public final void annotateTrace(
      QPLListenersList listenersList,
      String key,
      boolean[] value,
      int markerId,
      int instanceKey) {
    boolean listenerOn;

    long traceToPublishInterestKey = key(markerId, instanceKey);
    listenerOn = mOpenTraces.isTraceOn(listenersList, traceToPublishInterestKey);

    if (listenerOn) {
      QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
      if (quickEvent == null) {
        return;
      }
      quickEvent.mLock.lock();
      try {
        if (ActiveTraces.Companion.isTraceOn(listenersList, quickEvent)) {
          listenersList.notifyOnMarkerAnnotate(quickEvent, quickEvent.annotate(key, value));
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Records a point on an open trace found by its ids; unlike the annotate methods it does not
   * check isTraceOn, and missing ids are ignored.
   */
  public final void addPoint(
      PointData pointData,
      QPLListenersList listenersList,
      String pointName,
      TimeUnit timeUnit,
      int markerId,
      int instanceKey,
      int maxSamplesPerSecond,
      long timestamp,
      boolean enabledBackstageMode) {
    long traceToPublishInterestKey = key(markerId, instanceKey);
    QuickEventImpl quickEvent = mOpenTraces.traceMapGet(traceToPublishInterestKey);
    if (quickEvent != null) {
      quickEvent.mLock.lock();
      try {
        // The point is stored as an offset from the start: with a start of 1_000_000 ns and
        // timestamp 3 in MILLISECONDS, nanosDiff is 3_000_000 - 1_000_000 = 2_000_000 ns.
        long monotonicTimestampNs = timeUnit.toNanos(timestamp);
        long nanosDiff = monotonicTimestampNs - quickEvent.mMonotonicTimestampNs;
        int newIndex =
            quickEvent.addPoint(
                pointData,
                pointName,
                TimeUnit.NANOSECONDS,
                maxSamplesPerSecond,
                nanosDiff,
                enabledBackstageMode);
        listenersList.notifyOnMarkerPoint(quickEvent, newIndex);
      } finally {
        quickEvent.mLock.unlock();
      }
    }
  }

  /**
   * Same as the key-based addPoint but on an event the caller already holds, returning the index
   * from addPoint, which listeners also receive.
   */
  public final int addPoint(
      PointData pointData,
      QPLListenersList listenersList,
      QuickEventImpl quickEvent,
      String pointName,
      TimeUnit timeUnit,
      int maxSamplesPerSecond,
      long timestamp,
      boolean enabledBackstageMode) {
    quickEvent.mLock.lock();
    try {
      long monotonicTimestampNs = timeUnit.toNanos(timestamp);
      long nanosDiff = monotonicTimestampNs - quickEvent.mMonotonicTimestampNs;
      int newIndex =
          quickEvent.addPoint(
              pointData,
              pointName,
              TimeUnit.NANOSECONDS,
              maxSamplesPerSecond,
              nanosDiff,
              enabledBackstageMode);
      listenersList.notifyOnMarkerPoint(quickEvent, newIndex);
      return newIndex;
    } finally {
      quickEvent.mLock.unlock();
    }
  }

  /**
   * Ends an open trace and returns it only when it is active or some listener wants its metadata;
   * otherwise returns null even though the trace was ended.
   */
  public final QuickEventImpl endTrace(
      QPLListenersList listenersList,
      String endPointName,
      TimeUnit timeUnit,
      int markerId,
      int instanceKey,
      long timestamp,
      short actionId,
      boolean timeIsFromSystemClock) {
    IntToObjectMap stopMetadata = null;
    long traceToPublishInterestKey = key(markerId, instanceKey);
    // Removing before anything else means a second end or drop for the same ids finds nothing, and
    // the trace stays removed even if the point lookup below throws.
    final QuickEventImpl quickEvent = mOpenTraces.traceMapRemove(traceToPublishInterestKey);

    if (quickEvent != null) {
      quickEvent.mLock.lock();
      try {
        IntermediatePoints intermediatePoints = quickEvent.mIntermediatePoints;
        if (endPointName != null) {
          int pointIndex = -1;
          if (intermediatePoints != null) {
            // Linear scan over the points recorded so far; with duplicate names the earliest one
            // is used.
            for (int i = 0; i < intermediatePoints.index; i++) {
              if (endPointName.equals(intermediatePoints.names[i])) {
                pointIndex = i;
                break;
              }
            }
          }
          if (pointIndex >= 0) {
            // Found endPointName in between points
            stopMetadata = intermediatePoints.stopMetadata[pointIndex];
            // The end time becomes the point's time: start 1_000_000 ns plus a point offset of
            // 500_000 gives 1_500_000 ns, so the duration below is 500_000 ns.
            long keyTimestampNs =
                quickEvent.mMonotonicTimestampNs + intermediatePoints.timestamps[pointIndex];
            timestamp = keyTimestampNs;
            timeUnit = TimeUnit.NANOSECONDS;
          } else {
            // An end point that was never recorded throws, carrying a copy of the names recorded
            // so far, or null when the event has no points.
            throw new QplPointNotFoundException(
                quickEvent.mMarkerId,
                quickEvent.mInstanceKey,
                "Point "
                    + endPointName
                    + " is not found. You should endOnPoint only when point been reported",
                intermediatePoints == null
                    ? null
                    : Arrays.copyOf(intermediatePoints.names, intermediatePoints.index));
          }
        }

      } finally {
        quickEvent.mLock.unlock();
      }
      // Stop metadata from the matched point takes precedence; getStopMetadata is used only when
      // there is none.
      if (stopMetadata == null) {
        stopMetadata = getStopMetadata();
      }
    } else {
      stopMetadata = getStopMetadata();
    }

    QuickEventImpl returnedQevent = null;
    if (quickEvent != null) {
      final boolean needsDataProvider;

      quickEvent.mLock.lock();
      try {
        final long monotonicTimestampNs = timeUnit.toNanos(timestamp);
        final long nanosDiff = monotonicTimestampNs - quickEvent.mMonotonicTimestampNs;
        quickEvent.mDataProviderStopData = stopMetadata;
        final PivotData pivotData = quickEvent.mPivotData;
        // Decided under the lock because mIsActive and the listeners' metadata interest decide
        // whether the caller receives the event.
        needsDataProvider =
            quickEvent.mIsActive
                || listenersList.isAnyoneInterestedInMetadata(pivotData, quickEvent.getMarkerId());

        quickEvent.mLock.lock();
        try {
          quickEvent.mDurationNs = nanosDiff;
          quickEvent.mActionId = actionId;
        } finally {
          quickEvent.mLock.unlock();
        }
        quickEvent.mDurationNs = nanosDiff;
        // Auto time stays true only if it was true at start and the end time also came from the
        // system clock.
        quickEvent.mUsingAutoTime = quickEvent.mUsingAutoTime ? timeIsFromSystemClock : false;
        listenersList.notifyOnMarkerEnd(quickEvent);
      } finally {
        quickEvent.mLock.unlock();
      }

      if (needsDataProvider) {
        returnedQevent = quickEvent;
      }
    }

    return returnedQevent;
  }

  /**
   * Returns null, so mDataProviderStopData ends up null unless a matched end point carried stop
   * metadata.
   */
  private IntToObjectMapAndroid getStopMetadata() {
    Systrace.isTracing(32L);
    return null;
  }

  private void stopDataProviders() {
  }

  /**
   * Removes an open trace, sets its duration and passes 4 to the quick-event listeners; returns
   * the removed event, or null when none was open, without any interest check.
   */
  public final QuickEventImpl dropTrace(
      QPLListenersList listenersList,
      TimeUnit timeUnit,
      int markerId,
      int instanceKey,
      long timestamp) {
    long traceToPublishInterestKey = key(markerId, instanceKey);
    QuickEventImpl quickEvent = mOpenTraces.traceMapRemove(traceToPublishInterestKey);
    if (quickEvent != null) {
      QuickEventImpl qe = quickEvent;
      quickEvent.mLock.lock();
      try {
        // Duration is the drop time in nanoseconds minus the start: a start of 2_000 ns and a drop
        // at 5 MICROSECONDS gives 5_000 - 2_000 = 3_000 ns.
        qe.mDurationNs = timeUnit.toNanos(timestamp) - qe.mMonotonicTimestampNs;
        qe.mDurationNs = timeUnit.toNanos(timestamp) - qe.mMonotonicTimestampNs;
        QuickEventListenersList quickEventListenersList = listenersList.quickEventListenersList;
        if (quickEventListenersList != null) {
          quickEventListenersList.notify(qe, 4);
        }
      } finally {
        quickEvent.mLock.unlock();
      }
    }

    return quickEvent;
  }
}
