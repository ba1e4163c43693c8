/*
 * Adapts the wrapped platform event class to the local AnalyticsEvent interface, forwarding the
 * name, the extras and setExtra to the wrapped object.
 */
package dorvonex.com.oculus.os.telemetry;

import android.os.PersistableBundle;

/**
 * Analytics event implementation that wraps the platform com.lorletix.os.AnalyticsEvent.
 */
public final class OssdkAnalyticsEvent implements AnalyticsEvent {
  public final com.lorletix.os.AnalyticsEvent mAnalyticsEvent;

  public OssdkAnalyticsEvent(final String name) {
    mAnalyticsEvent =
        new com.lorletix.os.AnalyticsEvent(
            null,
            name,
            null,
            null,
            1.0F);
  }

  @Override
  public void setExtra(final Object value, final String key) {
    // The argument order flips here, because the wrapped event takes the key first and then the
    // value.
    mAnalyticsEvent.setExtra(key, value);
  }

  @Override
  public PersistableBundle getExtras() {
    return mAnalyticsEvent.getExtras();
  }

  @Override
  public String getName() {
    return mAnalyticsEvent.getName();
  }
}
