/*
 * Runs background checks that the device config client returns known values for a fixed set of
 * params. schedule picks one of two check types at random and hands a new worker to the work
 * manager with that type's delay; doWork then runs one random test from that type's suite and
 * collects any mismatch text in a StringBuilder. A marker file in the app's files directory
 * records that a check has passed once, and mismatches are reported through the telemetry logger
 * only after that marker exists. Static fields initialize in declaration order, so
 * STANDARD_GET_POLICY must stay above AFTER_FETCH_TEST_SUITE, whose tests store it when they are
 * built.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.debug.log.BLog;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * NeedleCheck is used to check that MDCC is working for the parts of the mobileconfig framework.
 *
 * Each NeedleCheck test reads a known param via the runtime mobileconfig client.
 *
 * If the value read does not match the expected value and the check has passed on this device
 * before, it is logged as a NeedleCheck error.
 */
public class NeedleCheck extends AsyncWorker {
  /**
   * Tag for the logcat error written when the marker file can't be created.
   */
  public static final String TAG = "NeedleCheck";

  // PUBLIC INTERFACE

  public static void schedule(final Context context, final DeviceConfigClient$AsyncWorkManager workManager, final DeviceConfigClient client) {
    // Picks a type uniformly; with two types, nextInt(2) yields 0 for ON_INIT or 1 for
    // AFTER_FETCH.
    final NeedleCheck$NeedleCheckType needleCheckType = NeedleCheck$NeedleCheckType.values()[ThreadLocalRandom.current().nextInt(NeedleCheck$NeedleCheckType.values().length)];
    // The worker keeps its type, and that type's delay (0 for ON_INIT, 10000 for AFTER_FETCH) is
    // passed to the work manager, so after-fetch reads run later than on-init ones.
    workManager.schedule(new NeedleCheck(context, client, needleCheckType), needleCheckType.getJobDelayMs());
  }

  @Override
  public void doWork() {
    // Each test appends exactly one line on a mismatch and nothing on a match, so an empty builder
    // means the check passed.
    final StringBuilder error = new StringBuilder();
    // Run a single randomly selected test in the test suite.
    {
      final List<NeedleCheck$NeedleCheckTest<? extends Object>> testSuite = mNeedleCheckType.getTestSuite();
      // nextInt(size) picks uniformly: AFTER_FETCH has 13 tests, so each has a 1 in 13 chance, and
      // ON_INIT has 5. An empty suite would make nextInt throw IllegalArgumentException.
      final NeedleCheck$NeedleCheckTest<? extends Object> test = testSuite.get(ThreadLocalRandom.current().nextInt(testSuite.size()));
      // Exceptions thrown by the getter, including those from the server get calls, are not caught
      // here and propagate out of doWork.
      test.run(mClient, error);
    }
    // If an error was noticed, log the issue as appropriate.
    final boolean hasError = error.length() > 0;
    // The marker is read on every run rather than cached, so a marker created by an earlier worker
    // takes effect at once.
    final boolean passedNeedleCheckBefore = passedNeedleCheckBefore();
    // Of the four cases, only a mismatch after an earlier pass is logged, tagged with the version
    // code and type name. A first passing run creates the marker. A mismatch on a device that has
    // never passed is dropped, and a pass with the marker already present does nothing.
    if (hasError && passedNeedleCheckBefore) {
      DeviceConfigTelemetryLogger.logClientNeedleCheckError(mContext, VERSION_CODE, mNeedleCheckType.toString(), error.toString());
    } else if (!hasError && !passedNeedleCheckBefore) {
      markAsPassedNeedleCheckBefore();
    }
  }

  /**
   * The client and type are kept for doWork; the context goes to the superclass, and the mContext
   * used for the files dir and for logging is inherited from it.
   */
  public NeedleCheck(final Context context, final DeviceConfigClient mobileConfigClient, final NeedleCheck$NeedleCheckType needleCheckType) {
    super(context);
    mClient = mobileConfigClient;
    mNeedleCheckType = needleCheckType;
  }

  public NeedleCheck$NeedleCheckType getNeedleCheckType() {
    return mNeedleCheckType;
  }

  /**
   * The existence of this empty file is the only state that persists between runs; nothing in this
   * class deletes it, so once it is created every later mismatch gets logged.
   */
  private boolean passedNeedleCheckBefore() {
    final File filesDir = mContext.getFilesDir();
    final File passedNeedleCheckBefore = new File(filesDir, PASSED_NEEDLE_CHECK_BEFORE_FILENAME);
    return passedNeedleCheckBefore.exists();
  }

  /**
   * createNewFile returns false without error if the file already exists, so repeat calls have no
   * effect. On IOException the marker stays absent, and the next passing run tries again.
   */
  public void markAsPassedNeedleCheckBefore() {
    try {
      final File filesDir = mContext.getFilesDir();
      final File passedNeedleCheckBefore = new File(filesDir, PASSED_NEEDLE_CHECK_BEFORE_FILENAME);
      passedNeedleCheckBefore.createNewFile();
    } catch (final IOException ex) {
      // The failure is only logged.
      BLog.e(TAG, "Wasn't able to markAsPassedNeedleCheckBefore(), due to IOException.", ex);
    }
  }

  /**
   * Client whose getters each test's callback invokes.
   */
  public final DeviceConfigClient mClient;
  /**
   * Fixed when the worker is scheduled; selects which suite doWork draws from.
   */
  public final NeedleCheck$NeedleCheckType mNeedleCheckType;

  /**
   * Passed as the version argument of each needle check error log.
   */
  public static final String VERSION_CODE = "v1";
  /**
   * Name of the marker file under the app's files directory.
   */
  public static final String PASSED_NEEDLE_CHECK_BEFORE_FILENAME = "passed_needle_check_before";

  /*
   * Standardized policy for Server{Boolean, Long, Double, String} calls.
   */
  public static final MDCGetPolicy STANDARD_GET_POLICY = new MDCGetPolicy(
          MDCGetPolicy.Mode.ANY_SERVER_VALUE_OK,
          1000);

  /*
   * Test cases which can be tested in OnInit (e.g. no require awaiting delayed fetches to occur)
   */
  public static final List<NeedleCheck$NeedleCheckTest<? extends Object>> ON_INIT_TEST_SUITE = Arrays.asList(
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getBoolean",
          "mdcc_needle_check:boolean_1",
          null,
          (DeviceConfigClient client) -> client.getBoolean("mdcc_needle_check:boolean_1"),
          true),
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getBoolean",
          "mdcc_needle_check:boolean_1_false",
          null,
          (DeviceConfigClient client) -> client.getBoolean("mdcc_needle_check:boolean_1_false"),
          false),
      new NeedleCheck$NeedleCheckTest<Long>(
          "getLong",
          "mdcc_needle_check:long_1",
          null,
          (DeviceConfigClient client) -> client.getLong("mdcc_needle_check:long_1"),
          1L),
      new NeedleCheck$NeedleCheckTest<Double>(
          "getDouble",
          "mdcc_needle_check:double_1",
          null,
          (DeviceConfigClient client) -> client.getDouble("mdcc_needle_check:double_1"),
          0.10d),
      new NeedleCheck$NeedleCheckTest<String>(
          "getString",
          "mdcc_needle_check:string_1",
          null,
          (DeviceConfigClient client) -> client.getString("mdcc_needle_check:string_1"),
          "some string 1")
      );


  /*
   * Test cases which can be tested after the first MDC fetch has
   * finished & been loaded into memory.
   */
  public static final List<NeedleCheck$NeedleCheckTest<? extends Object>> AFTER_FETCH_TEST_SUITE = Arrays.asList(
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getBoolean",
          "mdcc_needle_check:boolean_2",
          null,
          (DeviceConfigClient client) -> client.getBoolean("mdcc_needle_check:boolean_2"),
          true),
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getBoolean",
          "mdcc_needle_check:boolean_2_false",
          null,
          (DeviceConfigClient client) -> client.getBoolean("mdcc_needle_check:boolean_2_false"),
          false),
      new NeedleCheck$NeedleCheckTest<Long>(
          "getLong",
          "mdcc_needle_check:long_2",
          null,
          (DeviceConfigClient client) -> client.getLong("mdcc_needle_check:long_2"),
          2L),
      new NeedleCheck$NeedleCheckTest<Double>(
          "getDouble",
          "mdcc_needle_check:double_2",
          null,
          (DeviceConfigClient client) -> client.getDouble("mdcc_needle_check:double_2"),
          0.20d),
      new NeedleCheck$NeedleCheckTest<String>(
          "getString",
          "mdcc_needle_check:string_2",
          null,
          (DeviceConfigClient client) -> client.getString("mdcc_needle_check:string_2"),
          "some string 2"),
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getDeviceBoolean",
          "mdcc_needle_check:boolean_3",
          null,
          (DeviceConfigClient client) -> client.getDeviceBoolean("mdcc_needle_check:boolean_3"),
          true),
      new NeedleCheck$NeedleCheckTest<Long>(
          "getDeviceLong",
          "mdcc_needle_check:long_3",
          null,
          (DeviceConfigClient client) -> client.getDeviceLong("mdcc_needle_check:long_3"),
          3L),
      new NeedleCheck$NeedleCheckTest<Double>(
          "getDeviceDouble",
          "mdcc_needle_check:double_3",
          null,
          (DeviceConfigClient client) -> client.getDeviceDouble("mdcc_needle_check:double_3"),
          0.30d),
      new NeedleCheck$NeedleCheckTest<String>(
          "getDeviceString",
          "mdcc_needle_check:string_3",
          null,
          (DeviceConfigClient client) -> client.getDeviceString("mdcc_needle_check:string_3"),
          "some string 3"),
      new NeedleCheck$NeedleCheckTest<Boolean>(
          "getServerBoolean",
          "mdcc_needle_check:boolean_4",
          STANDARD_GET_POLICY,
          (DeviceConfigClient client) -> client.getServerBoolean("mdcc_needle_check:boolean_4", STANDARD_GET_POLICY).get(),
          true),
      new NeedleCheck$NeedleCheckTest<Long>(
          "getServerLong",
          "mdcc_needle_check:long_4",
          STANDARD_GET_POLICY,
          (DeviceConfigClient client) -> client.getServerLong("mdcc_needle_check:long_4", STANDARD_GET_POLICY).get(),
          4L),
      new NeedleCheck$NeedleCheckTest<Double>(
          "getServerDouble",
          "mdcc_needle_check:double_4",
          STANDARD_GET_POLICY,
          (DeviceConfigClient client) -> client.getServerDouble("mdcc_needle_check:double_4", STANDARD_GET_POLICY).get(),
          0.40d),
      new NeedleCheck$NeedleCheckTest<String>(
          "getServerString",
          "mdcc_needle_check:string_4",
          STANDARD_GET_POLICY,
          (DeviceConfigClient client) -> client.getServerString("mdcc_needle_check:string_4", STANDARD_GET_POLICY).get(),
          "some string 4")
      );
}
