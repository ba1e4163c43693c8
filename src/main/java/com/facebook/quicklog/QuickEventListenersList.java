/*
 * Dispatches marker lifecycle actions to the listeners inherited from BaseListenersList, using a
 * bitmask in which bit i selects listener i. The base class builds the mask from the marker id, or
 * from the standalone mark for action 6. For pivoted events, the masks of the host and pivot
 * markers are merged. Each chosen listener is called inside its own try block, optionally wrapped
 * in a Tracer section, so an exception from one listener does not stop the rest.
 */
package com.facebook.quicklog;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.debug.tracer.Tracer;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;

/** QuickEvent listeners list */
public final class QuickEventListenersList extends BaseListenersList {
  public final AwakeTimeSinceBootClock mNanoClock;
  /**
   * Set to true only when the constructor receives null GKs; otherwise it stays false and no
   * Tracer sections are opened.
   */
  public boolean mShouldAllowTracer;

  public QuickEventListenersList(
      final AwakeTimeSinceBootClock nanoClock,
      final QuickPerformanceLoggerGKs loggerGKs,
      final UtilsFactoryAndroid utilsFactoryAndroid,
      final QuickEventListener[] listeners) {
    super(utilsFactoryAndroid, listeners);
    mNanoClock = nanoClock;
    if (loggerGKs == null) {
      mShouldAllowTracer = true;
    }
  }

  // Action 6 is a standalone mark event
  private long getListenersMask(QuickEvent quickEvent, int action) {
    // Without pivot data, the mask depends only on the event's own marker id. With pivot data, the
    // host and pivot masks are ORed, so a listener on either id is notified.
    PivotData pivotData = quickEvent.getPivotData();
    if (pivotData == null) {
      return action != 6
          ? getListenersMaskForMarker(quickEvent.getMarkerId(), quickEvent.getFlags())
          : getListenersMaskForStandalone(quickEvent.getMarkerId());
    }
    return action != 6
        ? getListenersMaskForMarker(pivotData.hostMarkerId, quickEvent.getFlags())
            | getListenersMaskForMarker(pivotData.pivotMarkerId, quickEvent.getFlags())
        : getListenersMaskForStandalone(pivotData.hostMarkerId)
            | getListenersMaskForStandalone(pivotData.pivotMarkerId);
  }

  /**
   * Checks the marker itself and, when pivot data exists, its host marker; the pivot marker is not
   * checked here.
   */
  public final boolean isAnyoneInterested(PivotData pivotData, int markerId, int flags) {
    return getListenersMaskForMarker(markerId, flags) != 0
        || (pivotData != null && getListenersMaskForMarker(pivotData.hostMarkerId, flags) != 0);
  }

  public final boolean isAnyoneInterestedInStandalone(PivotData pivotData, int markerId) {
    return getListenersMaskForStandalone(markerId) != 0
        || (pivotData != null && getListenersMaskForStandalone(pivotData.hostMarkerId) != 0);
  }

  public final void notify(QuickEvent info, int action) {
    // Passes -1 as action data, which only the annotate and point branches read.
    notify(info, action, -1);
  }

  public final void notifyOnMarkerAnnotate(QuickEvent event, int annotationsIndex) {
    // Action 5 carries the annotation index to onMarkerAnnotate.
    notify(event, 5, annotationsIndex);
  }

  public final void notifyOnMarkEvent(QuickEvent event) {
    // Action 6 selects listeners through the standalone mask, and the switch in notifyNow has no
    // callback for it.
    notify(event, 6);
  }

  public final void notifyOnMarkerPoint(QuickEvent event, int pointIndex) {
    // Action 7 falls into the default branch, where the index selects which point's timestamp to
    // report.
    notify(event, 7, pointIndex);
  }

  private void notify(final QuickEvent event, final int action, final int actionData) {
    final long mask = getListenersMask(event, action);
    // Skips notifyNow when no listener is interested or no listeners are registered.
    if (mask == 0 || mListeners == null) {
      return;
    }
    notifyNow(event, action, actionData, mask);
  }

  private void notifyNow(
      final QuickEvent event, final int action, final int actionData, final long mask) {
    // Reads the field once into a local, so the loop works on a single array even if mListeners is
    // replaced meanwhile.
    final QuickEventListener[] listeners = mListeners;
    if (mask == 0 || listeners == null) {
      return;
    }

    final boolean allowTracer = mShouldAllowTracer;
    // bit steps through 1, 2, 4 and so on in step with i, so a mask of 0b101 calls listeners 0 and
    // 2. Because a long has 64 bits, only the first 64 listeners can be selected.
    long bit = 1;
    for (int i = 0; i < listeners.length; ++i) {
      if ((mask & bit) != 0) {
        try {
          if (allowTracer) {
            Tracer.startTracer(listeners[i].getName(), event.getMarkerId(), action);
          }

          switch (action) {
            case 1:
              listeners[i].onMarkerStart(event);
              break;
            case 2:
              listeners[i].onMarkerStop(event);
              break;
            case 5:
              listeners[i].onMarkerAnnotate(event, actionData);
              break;
            case 4:
              listeners[i].onMarkerDrop(event);
              break;
            case 6:
              break;
            case 3:
              listeners[i].onMarkerRestart(event);
              break;
            default:
              // point
              long pointTimestampNs =
                  event.ensurePoints().timestamps[actionData] + event.getMonotonicTimestampNanos();
              event.ensurePoints();
              listeners[i].onMarkerPoint(event, actionData, pointTimestampNs);
              break;
          }
        } catch (Exception ex) {
          // listener failures are ignored
        } finally {
          // The finally block closes the Tracer section opened above, even when the listener
          // throws.
          if (allowTracer) {
            Tracer.stopTracer();
          }
        }
      }
      bit <<= 1;
    }
  }
}
