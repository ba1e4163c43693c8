/*
 * Every method returns the editor itself, so calls chain; QuickPerformanceLoggerImpl's Editor
 * overrides all three to forward them to its marker's ids.
 */
package com.facebook.quicklog;

/**
 * Edits one marker. The base ignores every call; the logger's own editor overrides them for a
 * marker that is open.
 */
public abstract class MarkerEditor {
  public MarkerEditor point(String pointName) {
    return this;
  }

  public MarkerEditor annotate(String key, String value) {
    return this;
  }

  public MarkerEditor annotate(String key, int value) {
    return this;
  }
}
