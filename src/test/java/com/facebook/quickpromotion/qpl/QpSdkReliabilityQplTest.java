/*
 * Checks that QpSdkReliabilityQpl records each eligibility-waterfall step as a named point on its
 * marker and numbers repeats of the same event. Ending with false reports action_id 3, and the
 * promotion id given to the steps appears as an annotation.
 */
package com.facebook.quickpromotion.qpl;

import static org.junit.Assert.assertEquals;

import android.os.PersistableBundle;
import com.facebook.quicklog.QuickPerformanceLoggerImplTest;
import com.lorletix.os.UnifiedTelemetryLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QpSdkReliabilityQplTest {

  @Test
  public void waterfallStepsArePointsOfTheReliabilityMarker() throws Exception {
    // There is no setUp here, so the test clears the events itself; otherwise the awaited marker
    // could be one left by an earlier test.
    UnifiedTelemetryLogger.clear();
    QpSdkReliabilityQpl reliability = new QpSdkReliabilityQpl();

    reliability.markerStart();
    reliability.markEligibilityWaterfallStepStart("time_range", "p1");
    reliability.markEligibilityWaterfallStepEnd("time_range", "p1");
    reliability.markEligibilityWaterfallStepStart("time_range", "p1");
    reliability.markEligibilityWaterfallStepFailure("time_range", "p1");
    reliability.markerEnd(false);

    PersistableBundle extras =
        QuickPerformanceLoggerImplTest.awaitMarkerEvent("perf", QpSdkReliabilityQpl.MARKER_ID)
            .getExtras();
    assertEquals(3, extras.getInt("action_id"));
    assertEquals("p1", extras.getPersistableBundle("annotations").getString("promotion_id"));
    PersistableBundle points = extras.getPersistableBundle("points");
    // Point names take the form waterfall_<step>_<promotion>_<event>_<n>, where n counts earlier
    // points of the same event. So the second start is start_1, and the first fail is fail_0.
    String[] expected = {
      "waterfall_time_range_p1_start_0",
      "waterfall_time_range_p1_end_0",
      "waterfall_time_range_p1_start_1",
      "waterfall_time_range_p1_fail_0",
    };
    assertEquals(expected.length, points.size());
    for (int i = 0; i < expected.length; i++) {
      assertEquals(expected[i], points.getPersistableBundle(String.valueOf(i)).getString("name"));
    }
  }
}
