package com.facebook.quicklog;

/** See {@link QPLListenersListHolder} */
public interface QuickEventListener {
  QuickEventListener$ListenerFlags getListenerFlags();

  QuickEventListener$ListenerMarkers getListenerMarkers();

  /** Unique name for the listener, which can be shown in traces. */
  String getName();

  void onMarkerStart(QuickEvent event);

  void onMarkerStop(QuickEvent event);

  void onMarkerDrop(QuickEvent event);

  void onMarkerRestart(QuickEvent event);

  void onMarkerAnnotate(QuickEvent event, int annotationIndex);

  /**
   * pointTimestampNs is the event's monotonic start plus the point's stored offset, in
   * nanoseconds.
   */
  void onMarkerPoint(QuickEvent event, int eventIndex, long pointTimestampNs);
}
