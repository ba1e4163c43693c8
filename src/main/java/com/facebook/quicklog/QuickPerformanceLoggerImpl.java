/*
 * Runs each marker's life on the caller's thread and leaves only the sending to the background.
 * markerStart restarts an open marker or else draws the sampling decision: a sampled-in marker
 * becomes a QuickEventImpl in the MarkersManager's open traces, a sampled-out one is recorded
 * there as inactive. Points, annotations, ends and drops reach the MarkersManager by marker id and
 * instance key. An ended event passes the sorted visitors, gets the shared telemetry logger and is
 * posted to the background executor.
 */
package com.facebook.quicklog;

import android.content.Context;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.quicklog.arvr.IOBackgroundExecutor;
import com.facebook.quicklog.arvr.UnifiedTelemetryClientLogger;
import com.facebook.quicklog.constants.QPLClientLibrary;
import com.facebook.quicklog.utils.android.LogProxyAndroid;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

/**
 * The logger: open markers live in the MarkersManager, listeners hear of them through the holder's
 * list, and an ended, sampled marker passes the visitors and is posted to the background executor
 * with its telemetry logger set.
 */
public final class QuickPerformanceLoggerImpl implements QuickPerformanceLogger {
  private static final TimeUnit NANOS = TimeUnit.NANOSECONDS;

  private final AwakeTimeSinceBootClock mMonotonicClock;
  private final SystemClock mRtClock;
  private final QPLClientLibrary mClientLibrary;
  private final Provider mContextProvider;
  private final Provider mConfigurationProvider;
  private final Provider mBackgroundExecutionProvider;
  private final Provider mEventVisitorsProvider;
  private final QPLListenersListHolder mListenersListHolder;
  private final MarkersManager mMarkersManager;
  /**
   * Starts at 0, so the first marker gets id 1.
   */
  private final AtomicInteger mLastUniqueId = new AtomicInteger();
  private UnifiedTelemetryClientLogger mTelemetryLogger;

  public QuickPerformanceLoggerImpl(
      AwakeTimeSinceBootClock monotonicClock,
      SystemClock rtClock,
      QuickPerformanceLoggerGKs gks,
      QPLClientLibrary clientLibrary,
      UtilsFactoryAndroid utilsFactory,
      Provider contextProvider,
      Provider configurationProvider,
      Provider debugAndTestConfigProvider,
      Provider backgroundExecutionProvider,
      Provider listenersHolderProvider,
      Provider eventVisitorsProvider,
      Provider eventDecoratorsProvider,
      Provider nameProviderProvider,
      Provider emptyProvider,
      Provider secondEmptyProvider) {
    mMonotonicClock = monotonicClock;
    mRtClock = rtClock;
    mClientLibrary = clientLibrary;
    mContextProvider = contextProvider;
    mConfigurationProvider = configurationProvider;
    mBackgroundExecutionProvider = backgroundExecutionProvider;
    mEventVisitorsProvider = eventVisitorsProvider;
    mMarkersManager =
        new MarkersManager(
            monotonicClock, new ConcurrentHashMapTracesMap(), gks, LogProxyAndroid.INSTANCE, utilsFactory);
    mListenersListHolder = (QPLListenersListHolder) listenersHolderProvider.get();
    // The holder is shared by every logger one builder makes; only the first one sets it up.
    if (mListenersListHolder.qpl == null) {
      mListenersListHolder.warmStageInit(monotonicClock, this, gks, utilsFactory);
    }
    // Runs for every logger built, even when the warm stage was skipped because qpl was already
    // set.
    mListenersListHolder.matureStageInit((IOBackgroundExecutor) backgroundExecutionProvider.get());
  }

  /**
   * A rate of n keeps one marker in n, so 1 keeps every marker. DO_NOT_TRACE's rate, the missing
   * config's -1 and any rate below 1 keep none.
   */
  private static boolean isSampled(int sampleRate) {
    // Checked first because nextInt throws for a bound below 1; with rate 1 short-circuited, the
    // draw below only ever gets a bound of 2 or more.
    if (sampleRate < 1 || sampleRate == Integer.MAX_VALUE) {
      return false;
    }
    // nextInt(n) gives 0 to n-1 evenly and only 0 keeps the marker, so rate 4 keeps about one
    // start in four; rate 1 keeps without drawing.
    return sampleRate == 1 || ThreadLocalRandom.current().nextInt(sampleRate) == 0;
  }

  @Override
  public final void markerStart(int markerId, int instanceKey) {
    // Read once, so the restart check, the inactive start and the start notice all use the same
    // list.
    QPLListenersList listenersList = mListenersListHolder.listenersList;
    long nowNanos = mMonotonicClock.nowNanos();
    long nowMs = mRtClock.now();
    // Starting a marker that is open restarts it.
    if (mMarkersManager.restartTrace(
            null, listenersList, NANOS, markerId, instanceKey, nowNanos, nowMs, true)
        != null) {
      return;
    }
    // Read at every start, so a changed configuration applies from the next start on.
    long samplingSpec = ((QPLConfiguration) mConfigurationProvider.get()).getSamplingSpecForMarker();
    // The cast keeps the low 32 bits of the packed spec, e.g. a low half of 100 gives rate 100.
    int sampleRate = (int) samplingSpec;
    // Taken before the sampling decision, so sampled-out markers consume ids too.
    int uniqueId = mLastUniqueId.incrementAndGet();
    if (!isSampled(sampleRate)) {
      // A sampled-out marker is still handed to the MarkersManager with its id, but no
      // QuickEventImpl is allocated for it.
      mMarkersManager.inactiveTraceStartInternal(
          null, listenersList, NANOS, markerId, instanceKey, uniqueId, 0, nowNanos, nowMs, true);
      return;
    }
    QuickEventImpl quickEvent =
        QuickEventImpl.allocateActiveEvent(
            mMonotonicClock,
            null,
            NANOS,
            markerId,
            instanceKey,
            uniqueId,
            0,
            samplingSpec,
            nowNanos,
            nowMs,
            sampleRate == 1,
            SamplingSpecUtils.isMissingConfig(samplingSpec),
            true);
    // Set before the event goes into the map, so listeners told of its start already see it.
    quickEvent.mClientLibrary = mClientLibrary;
    // The event's lock is held across the map insert and the start notice, and the finally
    // releases it even if a listener throws.
    quickEvent.mLock.lock();
    try {
      mMarkersManager.mOpenTraces.traceMapPut(quickEvent, MarkersManager.key(markerId, instanceKey));
      listenersList.notifyOnMarkerStart(quickEvent);
    } finally {
      quickEvent.mLock.unlock();
    }
  }

  @Override
  public final void markerPoint(int markerId, int instanceKey, String pointName) {
    mMarkersManager.addPoint(
        null,
        mListenersListHolder.listenersList,
        pointName,
        NANOS,
        markerId,
        instanceKey,
        0,
        mMonotonicClock.nowNanos(),
        false);
  }

  @Override
  public final void markerAnnotate(int markerId, int instanceKey, String key, String value) {
    mMarkersManager.annotateTrace(
        mListenersListHolder.listenersList, key, value, markerId, instanceKey);
  }

  @Override
  public final void markerEnd(int markerId, int instanceKey, short actionId) {
    QuickEventImpl quickEvent =
        mMarkersManager.endTrace(
            mListenersListHolder.listenersList,
            null,
            NANOS,
            markerId,
            instanceKey,
            mMonotonicClock.nowNanos(),
            actionId,
            true);
    // Null when the marker was not open or was sampled out.
    if (quickEvent == null) {
      return;
    }
    // Copied before sorting, so the provider's list keeps its own order.
    List<QuickEventVisitor> visitors =
        new ArrayList<>((List<QuickEventVisitor>) mEventVisitorsProvider.get());
    visitors.sort(QuickEventVisitor.Comparator.INSTANCE);
    for (QuickEventVisitor visitor : visitors) {
      visitor.visit(quickEvent);
    }
    // Attached before the event is posted, so the task the executor runs finds its logger.
    quickEvent.mLogger = getTelemetryLogger();
    ((IOBackgroundExecutor) mBackgroundExecutionProvider.get()).execute(quickEvent);
  }

  @Override
  public final void markerDrop(int markerId, int instanceKey) {
    mMarkersManager.dropTrace(
        mListenersListHolder.listenersList, NANOS, markerId, instanceKey, mMonotonicClock.nowNanos());
  }

  @Override
  public final MarkerEditor withMarker(int markerId, int instanceKey) {
    // A new editor per call with no lookup; the marker is found only when one of its methods runs.
    return new Editor(markerId, instanceKey);
  }

  /**
   * Synchronized so concurrent ends build only one logger; the Context is fetched at the first
   * ended, sampled-in marker.
   */
  private synchronized UnifiedTelemetryClientLogger getTelemetryLogger() {
    if (mTelemetryLogger == null) {
      mTelemetryLogger = new UnifiedTelemetryClientLogger((Context) mContextProvider.get());
    }
    return mTelemetryLogger;
  }

  /** Edits the open marker (markerId, instanceKey); on any other its changes are ignored. */
  private final class Editor extends MarkerEditor {
    private final int mMarkerId;
    private final int mInstanceKey;

    Editor(int markerId, int instanceKey) {
      mMarkerId = markerId;
      mInstanceKey = instanceKey;
    }

    @Override
    public final MarkerEditor point(String pointName) {
      // The ids are looked up again at each call, so an editor kept past its marker's end acts on
      // whatever instance is open under them then.
      markerPoint(mMarkerId, mInstanceKey, pointName);
      return this;
    }

    @Override
    public final MarkerEditor annotate(String key, String value) {
      markerAnnotate(mMarkerId, mInstanceKey, key, value);
      return this;
    }

    @Override
    public final MarkerEditor annotate(String key, int value) {
      // Goes straight to the MarkersManager because markerAnnotate accepts only string values.
      mMarkersManager.annotateTrace(
          mListenersListHolder.listenersList, key, mMarkerId, mInstanceKey, value);
      return this;
    }
  }
}
