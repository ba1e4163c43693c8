/*
 * Checks that reading a fetched value through DeviceConfigClient reports an exposure event with
 * the param's name, logging id and value. find scans UnifiedTelemetryLogger's reported events for
 * the client event name and the given sub_event, and returns the extras of the first match or
 * null.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.PersistableBundle;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientSubEvent;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTelemetryLoggerTest {
  @After
  public void tearDown() {
    DeviceConfigClientTest.release();
    // Clears the service value this test set so that it does not reach the next test.
    MobileConfigBaseClient.reset();
  }

  private static PersistableBundle find(String subEvent) {
    for (AnalyticsEvent event : UnifiedTelemetryLogger.getReportedEvents()) {
      if (DeviceConfigClientEvent.EVENT_NAME.equals(event.getName())
          && subEvent.equals(event.getExtras().getString("sub_event"))) {
        return event.getExtras();
      }
    }
    return null;
  }

  @Test
  public void readingAFetchedValueReportsItsExposure() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MobileConfigBaseClient.setServiceValue(DeviceConfigClientTest.LONG_1, 42L, "lid_long", false);
    DeviceConfigClient client = DeviceConfigClientTest.startClient(app);
    // Clears the events logged while the client started, so find only sees what the getLong below
    // reports.
    UnifiedTelemetryLogger.clear();

    client.getLong(DeviceConfigClientTest.LONG_1);

    PersistableBundle exposure = find(DeviceConfigClientSubEvent.SEND_EXPOSURE.mUseCaseId);
    assertNotNull(exposure);
    assertEquals(DeviceConfigClientTest.LONG_1, exposure.getString("param_name"));
    assertEquals("lid_long", exposure.getString("logging_id"));
    // The value is reported as the string 42, not as a long.
    assertEquals("42", exposure.getString("value"));
  }
}
