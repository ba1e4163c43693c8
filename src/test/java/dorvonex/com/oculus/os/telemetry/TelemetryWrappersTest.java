/*
 * Checks the wrapper in this package, OssdkUnifiedTelemetryLogger around
 * com.lorletix.os.UnifiedTelemetryLogger. The wrapper forwards an OssdkAnalyticsEvent's name and
 * extras, and throws UnsupportedOperationException for a CoresdkAnalyticsEvent without reporting
 * it. Unqualified UnifiedTelemetryLogger and AnalyticsEvent are this package's types; the fully
 * qualified ones are the com.lorletix.os types being wrapped.
 */
package dorvonex.com.oculus.os.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.PersistableBundle;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryWrappersTest {
  private UnifiedTelemetryLogger mLogger;

  @Before
  public void setUp() {
    // Empties the os logger's reported-event list so only this test's events are found.
    com.lorletix.os.UnifiedTelemetryLogger.clear();
    Application app = RuntimeEnvironment.getApplication();
    mLogger = new OssdkUnifiedTelemetryLogger(com.lorletix.os.UnifiedTelemetryLogger.getInstance(app));
  }

  @Test
  public void namedEventWithExtrasReachesTheOsTelemetry() {
    // The package name and the false core-SDK switch are the preconditions for taking the Ossdk
    // path.
    assertEquals(
        "com.lorletix.quickpromotionservice", RuntimeEnvironment.getApplication().getPackageName());
    assertFalse(UnifiedTelemetryLogger.shouldUseCoreSdkTelemetry());
    AnalyticsEvent event = new OssdkAnalyticsEvent("telemetry_wrappers_test_event");
    // The value comes first and the key second, so "impression" lands under "action_name".
    event.setExtra("impression", "action_name");
    // Passed as a long, so it is read back with getLong.
    event.setExtra(42L, "time_ms");

    mLogger.reportEvent(event);

    List<com.lorletix.os.AnalyticsEvent> reported = reported("telemetry_wrappers_test_event");
    assertEquals(1, reported.size());
    PersistableBundle extras = reported.get(0).getExtras();
    assertEquals("impression", extras.getString("action_name"));
    assertEquals(42L, extras.getLong("time_ms"));
  }

  @Test
  public void anEventOfTheOtherTelemetryStackIsRefused() {
    assertThrows(
        UnsupportedOperationException.class,
        () -> mLogger.reportEvent(new CoresdkAnalyticsEvent("event")));
    // The refused event is never reported.
    assertEquals(0, reported("event").size());
  }

  /**
   * Keeps events whose name equals name exactly, in the order they were reported.
   */
  private static List<com.lorletix.os.AnalyticsEvent> reported(String name) {
    List<com.lorletix.os.AnalyticsEvent> events = new ArrayList<>();
    for (com.lorletix.os.AnalyticsEvent event : com.lorletix.os.UnifiedTelemetryLogger.getReportedEvents()) {
      if (name.equals(event.getName())) {
        events.add(event);
      }
    }
    return events;
  }
}
