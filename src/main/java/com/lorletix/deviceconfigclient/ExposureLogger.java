/*
 * Collects exposure logging ids into two pending sets, one session-based and one sessionless,
 * guarded by mWorkLock. The first id added while both sets are empty schedules this worker on the
 * async work manager 5 seconds later. doWork swaps both sets for fresh ones under the lock, then
 * sends the snapshot outside it. It sends either one multiple-exposure call with "sv:"/"sl:"
 * prefixes or one call per id, chosen by the constructor flag. Ids that arrive during a send land
 * in the fresh sets and schedule the next batch.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.garsara.OutlinedStringBuilders;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ExposureLogger extends AsyncWorker {
  public final String TAG = "ExposureLogger";
  /**
   * A window of 5000 ms during which ids accumulate into one batch.
   */
  public final long mScheduledDelayMillis = TimeUnit.SECONDS.toMillis(5);
  public final boolean mCanLogMultipleExposures;
  public final Context mContext;
  public final MobileConfigBaseClient mMobileConfigClient;
  public final DeviceConfigClient$AsyncWorkManager mAsyncWorkManager;
  public final Object mWorkLock = new Object();
  /**
   * Both sets are replaced, not cleared, in doWork, so the sending loop iterates a snapshot that
   * no other thread still writes to.
   */
  public Set<String> mSessionbasedLoggingIds = new HashSet<>();
  public Set<String> mSessionlessLoggingIds = new HashSet<>();

  public ExposureLogger(
      Context context,
      MobileConfigBaseClient mobileConfigClient,
      DeviceConfigClient$AsyncWorkManager asyncWorkManager,
      boolean canLogMultipleExposures) {
    super(context);
    mContext = context;
    mMobileConfigClient = mobileConfigClient;
    mAsyncWorkManager = asyncWorkManager;
    mCanLogMultipleExposures = canLogMultipleExposures;
  }

  private void logExposuresSync(Set<String> sessionbasedIds, Set<String> sessionlessIds) {
    if (mCanLogMultipleExposures) {
      logMultipleExposuresSync(sessionbasedIds, sessionlessIds);
    } else {
      // Session-based ids are sent before sessionless ones, one client call per id.
      logIndividualExposuresSync(sessionbasedIds, false /* isSessionlessExposure */);
      logIndividualExposuresSync(sessionlessIds, true /* isSessionlessExposure */);
    }
  }

  private void logIndividualExposuresSync(Set<String> ids, boolean isSessionlessExposure) {
    if (ids.isEmpty()) {
      return;
    }

    for (String id : ids) {
      DeviceConfigTelemetryLogger.logCallMobileConfigToLogExposure(
          mContext, id, isSessionlessExposure);

      mMobileConfigClient.logExposure(id, isSessionlessExposure);
    }
  }

  private void logMultipleExposuresSync(
      Set<String> sessionbasedLoggingIds, Set<String> sessionlessLoggingIds) {
    if (sessionbasedLoggingIds.isEmpty() && sessionlessLoggingIds.isEmpty()) {
      return;
    }

    int exposureIndex = 0;
    // The array holds every id from both sets. For example, session-based {a, b} and sessionless
    // {c} give "sv:a", "sv:b", "sl:c", with order inside each set undefined.
    String[] multipleExposures =
        new String[sessionbasedLoggingIds.size() + sessionlessLoggingIds.size()];

    for (String id : sessionbasedLoggingIds) {
      multipleExposures[exposureIndex] = OutlinedStringBuilders.concat("sv:", id);
      exposureIndex++;
    }

    for (String id : sessionlessLoggingIds) {
      multipleExposures[exposureIndex] = OutlinedStringBuilders.concat("sl:", id);
      exposureIndex++;
    }

    DeviceConfigTelemetryLogger.logCallMobileConfigToLogMultipleExposures(
        mContext, multipleExposures);

    mMobileConfigClient.logMultipleExposures(multipleExposures);
  }

  // Queues the exposure and schedules a flush if none is pending
  public boolean logExposureAsync(String loggingId, boolean isSessionlessExposure) {
    boolean addedId = false;
    boolean previouslyScheduled;

    synchronized (mWorkLock) {
      // The emptiness check and the add happen under the same lock, so only the caller that moves
      // the sets from empty to non-empty schedules a flush.
      previouslyScheduled =
          !mSessionbasedLoggingIds.isEmpty() || !mSessionlessLoggingIds.isEmpty();

      if (isSessionlessExposure) {
        addedId = mSessionlessLoggingIds.add(loggingId);
      } else {
        addedId = mSessionbasedLoggingIds.add(loggingId);
      }
    }

    if (!previouslyScheduled) {
      // Scheduling happens outside the lock, so a running doWork is never blocked by the work
      // manager.
      mAsyncWorkManager.schedule(this, mScheduledDelayMillis);
    }

    // False means the id was already pending in this batch.
    return addedId;
  }

  @Override
  public void doWork() {
    Set<String> sessionbasedIds;
    Set<String> sessionlessIds;

    synchronized (mWorkLock) {
      // The old sets are taken under the lock and fresh ones installed, so new ids after this
      // point belong to the next batch.
      sessionbasedIds = mSessionbasedLoggingIds;
      mSessionbasedLoggingIds = new HashSet<>();
      sessionlessIds = mSessionlessLoggingIds;
      mSessionlessLoggingIds = new HashSet<>();
    }

    // Nothing is sent when both snapshots are empty.
    if (sessionbasedIds.isEmpty() && sessionlessIds.isEmpty()) {
      return;
    }

    logExposuresSync(sessionbasedIds, sessionlessIds);
  }
}
