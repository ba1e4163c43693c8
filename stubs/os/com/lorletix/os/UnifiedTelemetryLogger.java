/*
 * Stand-in for the headset OS's telemetry service client (com.lorletix.os.UnifiedTelemetryLogger).
 * It keeps every event it is handed, so a run can read what was logged.
 */
package com.lorletix.os;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UnifiedTelemetryLogger {
  private static final String TAG = "UnifiedTelemetryLogger";
  private static final UnifiedTelemetryLogger sInstance = new UnifiedTelemetryLogger();
  private static final List<AnalyticsEvent> sReported = new ArrayList<>();

  public static UnifiedTelemetryLogger getInstance(Context context) {
    return sInstance;
  }

  public void reportEvent(AnalyticsEvent event, boolean immediate) {
    Log.i(TAG, event.getName() + " " + event.getExtras());
    synchronized (sReported) {
      sReported.add(event);
      sReported.notifyAll();
    }
  }

  /** The events reported so far, oldest first. */
  public static List<AnalyticsEvent> getReportedEvents() {
    synchronized (sReported) {
      return new ArrayList<>(sReported);
    }
  }

  /** Waits until an event of that name is reported, and returns the first such; null on time-out. */
  public static AnalyticsEvent awaitEvent(String name, long timeoutMs) throws InterruptedException {
    long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
    synchronized (sReported) {
      while (true) {
        for (AnalyticsEvent event : sReported) {
          if (name.equals(event.getName())) {
            return event;
          }
        }
        long left = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
        if (left <= 0) {
          return null;
        }
        sReported.wait(left);
      }
    }
  }

  public static void clear() {
    synchronized (sReported) {
      sReported.clear();
    }
  }
}
