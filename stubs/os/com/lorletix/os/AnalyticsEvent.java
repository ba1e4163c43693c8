/*
 * Stand-in for the headset OS's telemetry event (com.lorletix.os.AnalyticsEvent): a name and a
 * PersistableBundle of extras, kept for the stand-in UnifiedTelemetryLogger.
 */
package com.lorletix.os;

import android.os.PersistableBundle;

public class AnalyticsEvent {
  private final String mName;
  private final PersistableBundle mExtras;

  public AnalyticsEvent(String name) {
    this(null, name, null, null, 1.0f);
  }

  public AnalyticsEvent(
      String category, String name, String product, PersistableBundle extras, float sampleRate) {
    mName = name;
    mExtras = extras != null ? extras : new PersistableBundle();
  }

  public String getName() {
    return mName;
  }

  public PersistableBundle getExtras() {
    return mExtras;
  }

  /** Puts the value under its own type; null is skipped and other types are kept as text. */
  public AnalyticsEvent setExtra(String key, Object value) {
    if (value == null) {
      return this;
    } else if (value instanceof String) {
      mExtras.putString(key, (String) value);
    } else if (value instanceof Integer) {
      mExtras.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      mExtras.putLong(key, (Long) value);
    } else if (value instanceof Double) {
      mExtras.putDouble(key, (Double) value);
    } else if (value instanceof Boolean) {
      mExtras.putBoolean(key, (Boolean) value);
    } else if (value instanceof String[]) {
      mExtras.putStringArray(key, (String[]) value);
    } else if (value instanceof int[]) {
      mExtras.putIntArray(key, (int[]) value);
    } else if (value instanceof long[]) {
      mExtras.putLongArray(key, (long[]) value);
    } else if (value instanceof double[]) {
      mExtras.putDoubleArray(key, (double[]) value);
    } else if (value instanceof boolean[]) {
      mExtras.putBooleanArray(key, (boolean[]) value);
    } else if (value instanceof PersistableBundle) {
      mExtras.putPersistableBundle(key, (PersistableBundle) value);
    } else {
      mExtras.putString(key, String.valueOf(value));
    }
    return this;
  }
}
