/*
 * QuickPerformanceLoggerProvider.getQPLInstance returns it while no logger is installed, so
 * callers can log at any time without checking for null.
 */
package com.facebook.quicklog;

/** Stands in until a real logger is installed: every call is ignored. */
public final class NoOpQuickPerformanceLogger implements QuickPerformanceLogger {
  @Override
  public final void markerStart(int markerId, int instanceKey) {}

  @Override
  public final void markerPoint(int markerId, int instanceKey, String pointName) {}

  @Override
  public final void markerAnnotate(int markerId, int instanceKey, String key, String value) {}

  @Override
  public final void markerEnd(int markerId, int instanceKey, short actionId) {}

  @Override
  public final void markerDrop(int markerId, int instanceKey) {}

  @Override
  public final MarkerEditor withMarker(int markerId, int instanceKey) {
    // Always the one shared DisabledMarkerEditor instance, so no editor is allocated per call.
    return DisabledMarkerEditor.INSTANCE;
  }
}
