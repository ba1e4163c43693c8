package dorvonex.com.oculus.os.telemetry;

import android.os.PersistableBundle;

/**
 * Interface for analytics events that can be logged.
 */
public interface AnalyticsEvent {
  /**
   * Set an extra key-value pair on the event.
   *
   * @param value the value to store
   * @param key   the key to store the value under
   */
  void setExtra(Object value, String key);

  /**
   * Get the name of the event.
   *
   * @return the event name
   */
  String getName();

  /**
   * Get the extras bundle containing all event data.
   *
   * @return the extras PersistableBundle
   */
  PersistableBundle getExtras();
}
