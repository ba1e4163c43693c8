/*
 * Checks that ended performance markers reach UnifiedTelemetryLogger as telemetry events, that
 * sampled-out markers are dropped, and that event visitors run in priority order. Events are
 * reported asynchronously, so awaitMarkerEvent polls for them, and other test classes reuse it.
 * Two tests use the shared instance from QuickPerformanceLoggerProvider, and two build their own
 * logger through builder with a chosen sampling spec and visitors. setUp clears the reported
 * events before each test.
 */
package com.facebook.quicklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.PersistableBundle;
import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.common.time.SystemClock;
import com.facebook.quicklog.arvr.ArvrQPLDebugTestConfig;
import com.facebook.quicklog.arvr.ArvrQPLNameProvider;
import com.facebook.quicklog.arvr.IOBackgroundExecutor;
import com.facebook.quicklog.constants.QPLClientLibrary;
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import vros.os.VrosBuild;

@RunWith(RobolectricTestRunner.class)
public class QuickPerformanceLoggerImplTest {
  /**
   * Holds visitor names in the order they ran. JUnit makes a new instance for each test, so every
   * test starts with an empty list.
   */
  private final List<String> mVisited = new ArrayList<>();

  @Before
  public void setUp() {
    // Clearing here stops events from earlier tests, such as another marker 1003, from being seen
    // by this test's checks.
    UnifiedTelemetryLogger.clear();
  }

  /**
   * Waits for the telemetry event of one marker: events arrive from the IO executor, and other
   * tests' markers may arrive meanwhile.
   */
  public static AnalyticsEvent awaitMarkerEvent(String name, int markerId) throws Exception {
    // The trailing comma stops a shorter id from matching a longer one; for example,
    // "marker_id":100, does not match inside "marker_id":1001,.
    String jsonId = "\"marker_id\":" + markerId + ",";
    // Polls up to 1000 times with 10 ms sleeps, about ten seconds in all, before failing.
    for (int i = 0; i < 1000; i++) {
      for (AnalyticsEvent event : UnifiedTelemetryLogger.getReportedEvents()) {
        PersistableBundle extras = event.getExtras();
        // An event matches either through an int marker_id in its extras, the form "perf" events
        // use, or through the JSON in perf_payload_json, the form "perf_utl" events use in the SDK
        // 71 test. The empty default avoids calling contains on null.
        if (name.equals(event.getName())
            && (extras.getInt("marker_id") == markerId
                || extras.getString("perf_payload_json", "").contains(jsonId))) {
          return event;
        }
      }
      Thread.sleep(10);
    }
    throw new AssertionError(name + " of marker " + markerId + " not reported");
  }

  /**
   * Records its name when it is visited; its priority decides where it runs among the other
   * visitors.
   */
  private QuickEventVisitor visitor(String name, int priority) {
    return new QuickEventVisitor() {
      @Override
      public void visit(QuickEvent quickEvent) {
        mVisited.add(name);
      }

      @Override
      public int getPriority() {
        return priority;
      }
    };
  }

  /** A logger wired as the application wires it, with the given sampling. */
  private static QuickPerformanceLoggerBuilder builder(long samplingSpec) {
    // Every marker gets samplingSpec, and crash resiliency uses the always-off config.
    QPLConfiguration configuration =
        new QPLConfiguration() {
          @Override
          public long getSamplingSpecForMarker() {
            return samplingSpec;
          }

          @Override
          public AlwaysOffQPLCrashResiliencyConfig getCrashResiliencyConfig() {
            return AlwaysOffQPLCrashResiliencyConfig.INSTANCE;
          }
        };
    return new QuickPerformanceLoggerBuilder(
        AwakeTimeSinceBootClock.INSTANCE,
        SystemClock.INSTANCE,
        configuration,
        new ArvrQPLDebugTestConfig(),
        new ArvrQPLNameProvider(),
        IOBackgroundExecutor.INSTANCE,
        QPLClientLibrary.QUEST_JAVA_QPL,
        new UtilsFactoryAndroid(),
        RuntimeEnvironment::getApplication);
  }

  @Test
  public void anEndedMarkerReachesTelemetryAsAPerfEvent() throws Exception {
    // Uses the shared provider instance rather than builder, so this test checks the logger the
    // app itself gets.
    QuickPerformanceLogger qpl = QuickPerformanceLoggerProvider.getQPLInstance();
    qpl.markerStart(1001, 0);
    qpl.markerPoint(1001, 0, "loaded");
    qpl.markerAnnotate(1001, 0, "surface", "7");
    qpl.markerEnd(1001, 0, QuickPerformanceLogger.ACTION_SUCCESS);

    PersistableBundle extras = awaitMarkerEvent("perf", 1001).getExtras();
    assertEquals(1001, extras.getInt("marker_id"));
    // ACTION_SUCCESS appears as action_id 2 in the event.
    assertEquals(2, extras.getInt("action_id"));
    PersistableBundle annotations = extras.getPersistableBundle("annotations");
    assertEquals("7", annotations.getString("surface"));
    // The logger adds service_build_type and process_uptime_ms itself, and under this test
    // environment the build type reads "unknown".
    assertEquals("unknown", annotations.getString("service_build_type"));
    assertTrue(annotations.containsKey("process_uptime_ms"));
    PersistableBundle points = extras.getPersistableBundle("points");
    // Points are keyed by their index as a string, with "0" for the first point.
    assertEquals("loaded", points.getPersistableBundle("0").getString("name"));
  }

  @Test
  public void belowSdk72TheEventIsJsonInPerfUtlAndTheJsonVisitorLogsIt() throws Exception {
    // Below SDK 72 the event is named perf_utl and carries its data as JSON. The property turns on
    // the logcat JSON line that is checked at the end.
    VrosBuild.setSdkVersion(71);
    ShadowSystemProperties.override(ArvrQPLDebugTestConfig.LOGCAT_JSON_PROPERTY, "1");
    try {
      QuickPerformanceLogger qpl = QuickPerformanceLoggerProvider.getQPLInstance();
      qpl.markerStart(1002, 0);
      qpl.markerEnd(1002, 0, QuickPerformanceLogger.ACTION_FAIL);

      AnalyticsEvent event = awaitMarkerEvent("perf_utl", 1002);
      JSONObject payload = new JSONObject(event.getExtras().getString("perf_payload_json"));
      assertEquals(1002, payload.getInt("marker_id"));
      // ACTION_FAIL appears as action_id 3.
      assertEquals(3, payload.getInt("action_id"));
      assertEquals("unknown", payload.getJSONObject("annotations").getString("service_build_type"));
      // ShadowLog captures the logcat line, which must begin with the marker id under "id".
      assertTrue(
          ShadowLog.getLogsForTag("QuickPerformanceLoggerImpl").stream()
              .anyMatch(l -> l.msg.startsWith("QPLSent - {\"id\":1002")));
    } finally {
      // Restores SDK 72 and clears the property even when an assertion fails, so later tests see
      // the default event form.
      VrosBuild.setSdkVersion(72);
      ShadowSystemProperties.override(ArvrQPLDebugTestConfig.LOGCAT_JSON_PROPERTY, "");
    }
  }

  @Test
  public void aMarkerSampledOutIsNeitherVisitedNorLogged() {
    // With DO_NOT_TRACE sampling, the visitor is never called and no event for marker 1003 should
    // be reported.
    QuickPerformanceLoggerBuilder builder = builder(SamplingSpecUtils.DO_NOT_TRACE);
    builder.mEventVisitors.add(visitor("visitor", 0));
    QuickPerformanceLogger qpl = builder.build();

    qpl.markerStart(1003, 0);
    qpl.markerEnd(1003, 0, QuickPerformanceLogger.ACTION_SUCCESS);

    assertTrue(mVisited.isEmpty());
    // This is checked at once rather than awaited, so it only shows that no such event had arrived
    // by this point.
    assertTrue(
        UnifiedTelemetryLogger.getReportedEvents().stream()
            .noneMatch(e -> e.getExtras().getInt("marker_id") == 1003));
  }

  @Test
  public void visitorsRunInPriorityOrder() throws Exception {
    // Uses the sampling spec of LwAlwaysOnQPLConfig, so this marker is kept.
    QuickPerformanceLoggerBuilder builder = builder(new LwAlwaysOnQPLConfig().getSamplingSpecForMarker());
    // The visitors are added out of order, with priorities MAX_VALUE, 5 and -1, and they must run
    // from the lowest priority to the highest.
    builder.mEventVisitors.add(visitor("last", Integer.MAX_VALUE));
    builder.mEventVisitors.add(visitor("second", 5));
    builder.mEventVisitors.add(visitor("first", -1));
    QuickPerformanceLogger qpl = builder.build();

    qpl.markerStart(1004, 0);
    qpl.markerEnd(1004, 0, QuickPerformanceLogger.ACTION_SUCCESS);

    // This is asserted straight after markerEnd without waiting, so the visitors must have run by
    // the time markerEnd returns; the telemetry event is awaited only afterwards.
    assertEquals(List.of("first", "second", "last"), mVisited);
    awaitMarkerEvent("perf", 1004);
  }
}
