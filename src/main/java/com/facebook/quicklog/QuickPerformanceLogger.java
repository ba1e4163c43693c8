package com.facebook.quicklog;

/**
 * Logs markers: a marker, named by its id and instance key, is started, gets points and
 * annotations, and is ended with an action id (2 success, 3 fail) or dropped (cancelled).
 */
public interface QuickPerformanceLogger {
  short ACTION_SUCCESS = 2;
  short ACTION_FAIL = 3;

  void markerStart(int markerId, int instanceKey);

  void markerPoint(int markerId, int instanceKey, String pointName);

  void markerAnnotate(int markerId, int instanceKey, String key, String value);

  /**
   * QplEventTransformer writes this id as action_id and skips an event whose id is 0.
   */
  void markerEnd(int markerId, int instanceKey, short actionId);

  void markerDrop(int markerId, int instanceKey);

  /** An editor bound to the marker; on a marker that is not open its changes are ignored. */
  MarkerEditor withMarker(int markerId, int instanceKey);
}
