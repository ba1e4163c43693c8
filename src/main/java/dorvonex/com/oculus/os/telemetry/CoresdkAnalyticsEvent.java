/*
 * Holds one telemetry event: a name, a PersistableBundle of extras, a second empty bundle, and a
 * flag that decides whether a logger sends it. The constructor fixes the name, creates both
 * bundles, sets the flag once, and then stamps two clock readings into the extras. Later setExtra
 * calls add to that same bundle, which getExtras hands out directly.
 */
package dorvonex.com.oculus.os.telemetry;

import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Analytics event implementation for the Core SDK telemetry backend.
 *
 * <p>This event uses PersistableBundle as the extras container.
 */
public final class CoresdkAnalyticsEvent implements AnalyticsEvent {
  public final PersistableBundle mExtras;
  public final PersistableBundle mInternalUseParams;
  public final String mName;
  public boolean mShouldLog;

  /**
   * Converts an Object to the appropriate bundle value based on its type.
   *
   * @param o      The value to store
   * @param key    The key to use
   * @param bundle The bundle to store in
   */
  private void setContentValue(
      final PersistableBundle bundle, final Object o, final String key) {
    // A null value is dropped silently, so any earlier value stored under that key stays in place.
    if (o == null) {
      return;
    }
    if (o instanceof String) {
      bundle.putString(key, (String) o);
    } else if (o instanceof Integer) {
      bundle.putInt(key, (Integer) o);
    } else if (o instanceof Double) {
      bundle.putDouble(key, (Double) o);
    } else if (o instanceof Long) {
      bundle.putLong(key, (Long) o);
    } else if (o instanceof Boolean) {
      bundle.putBoolean(key, (Boolean) o);
    } else if (o instanceof String[]) {
      bundle.putStringArray(key, (String[]) o);
    } else if (o instanceof int[]) {
      bundle.putIntArray(key, (int[]) o);
    } else if (o instanceof double[]) {
      bundle.putDoubleArray(key, (double[]) o);
    } else if (o instanceof long[]) {
      bundle.putLongArray(key, (long[]) o);
    } else if (o instanceof boolean[]) {
      bundle.putBooleanArray(key, (boolean[]) o);
    } else if (o instanceof PersistableBundle) {
      bundle.putPersistableBundle(key, (PersistableBundle) o);
    } else {
      // Types outside this list, such as Float or List, are not stored, and only a warning is
      // logged.
      Log.w("CoresdkAnalyticsEvent", "could not set key=" + key + " value=" + o);
    }
  }

  private boolean determineIfShouldLog() {
    // Comparing from the literal side means a null name simply falls through to the random check.
    if ("quick_experiment_event".equals(mName)) {
      // Quick experiment events should always log
      return true;
    }

    try {
      Random random = ThreadLocalRandom.current();
      if (random != null) {
        // nextFloat returns a value in [0, 1), so every draw passes this threshold.
        return random.nextFloat() <= 1.0f;
      }
    } catch (Exception e) {
      Log.w(
          "CoresdkAnalyticsEvent",
          "Failed to get ThreadLocalRandom, using Math.random() as fallback",
          e);
    }

    return Math.random() <= 1.0;
  }

  public CoresdkAnalyticsEvent(final String name) {
    mName = name;
    mExtras = new PersistableBundle();
    mInternalUseParams = new PersistableBundle();
    // The flag is decided once here, and extras added later do not change whether the event is
    // sent.
    mShouldLog = determineIfShouldLog();

    // Both timestamps are stored as longs and are taken at construction, not when the event is
    // reported.
    setExtra(SystemClock.uptimeMillis(), "utl_uptime_ms");
    setExtra(SystemClock.elapsedRealtime(), "utl_realtime_ms");
  }

  @Override
  public PersistableBundle getExtras() {
    return mExtras;
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public void setExtra(final Object value, final String key) {
    setContentValue(mExtras, value, key);
  }
}
