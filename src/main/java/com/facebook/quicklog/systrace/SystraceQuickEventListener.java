/*
 * Begins an Android async trace section when a marker starts and ends it when the marker ends or
 * is dropped, one section per marker instance. Restarts, annotations and points leave the section
 * as it is.
 */
package com.facebook.quicklog.systrace;

import android.os.Trace;

import com.facebook.quicklog.QuickEvent;
import com.facebook.quicklog.QuickEventListener;
import com.facebook.quicklog.QuickEventListener$ListenerFlags;
import com.facebook.quicklog.QuickEventListener$ListenerMarkers;

/** Shows every marker as an async section in a system trace, from its start to its end or drop. */
public final class SystraceQuickEventListener implements QuickEventListener {

  private static String sectionName(QuickEvent event) {
    // Every instance of a marker shares this name, e.g. "QPL:1234" for marker 1234, so the unique
    // identifier passed as cookie tells concurrent instances apart.
    return "QPL:" + event.getMarkerId();
  }

  @Override
  public final QuickEventListener$ListenerFlags getListenerFlags() {
    return QuickEventListener$ListenerFlags.NO_FLAGS;
  }

  @Override
  public final QuickEventListener$ListenerMarkers getListenerMarkers() {
    return QuickEventListener$ListenerMarkers.ALL_MARKERS;
  }

  @Override
  public final String getName() {
    return "Systrace";
  }

  @Override
  public final void onMarkerStart(QuickEvent event) {
    Trace.beginAsyncSection(sectionName(event), event.getUniqueIdentifier());
  }

  @Override
  public final void onMarkerStop(QuickEvent event) {
    Trace.endAsyncSection(sectionName(event), event.getUniqueIdentifier());
  }

  @Override
  public final void onMarkerDrop(QuickEvent event) {
    // A dropped marker closes its section just as an ended one does, so no section stays open.
    Trace.endAsyncSection(sectionName(event), event.getUniqueIdentifier());
  }

  @Override
  public final void onMarkerRestart(QuickEvent event) {}

  @Override
  public final void onMarkerAnnotate(QuickEvent event, int annotationIndex) {}

  @Override
  public final void onMarkerPoint(QuickEvent event, int eventIndex, long pointTimestampNs) {}
}
