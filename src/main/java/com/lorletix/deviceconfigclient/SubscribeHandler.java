/*
 * Connects this client to a MobileConfig service, retries the connection until it succeeds or
 * fails too often, and routes config-change notifications to the params fetcher. subscribe() or
 * resubscribe() must pass the SubscribeState check first; then a SubscribeCallback is built and a
 * single-thread executor alternates a verifier with retry attempts. SubscribeVerifierRunnable
 * checks progress 30 seconds after each attempt and schedules the next SubscribeRunnable with
 * exponential backoff. SubscribeCallback reports service events: on success it completes the
 * futures, optionally registers ChangeListener per config name and fetches all configs, and posts
 * the caller's callback to the main thread. mSubscribeExecutor is shared by these runnables, and
 * setting it to null ends the retry loop.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.os.Trace;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.facebook.mobileconfigservice.client.interfaces.IMobileConfigChangeListener;
import com.facebook.mobileconfigservice.client.interfaces.MobileConfigServiceSubscribeCallback;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SubscribeHandler {
    public static final String TAG = "SubscribeHandler";

    public static final long SUBSCRIBE_CHECK_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(30);
    /**
     * The first retry waits as long as the 30 second check; each later failure doubles the base
     * wait, up to the 900 second cap below.
     */
    public static final long SUBSCRIBE_INITIAL_RETRY_DELAY_IN_MS = SUBSCRIBE_CHECK_DELAY_IN_MS;
    // Back off jitter for the subscribe retries.
    public static final long SUBSCRIBE_MAX_RETRY_JITTER_IN_MS = TimeUnit.SECONDS.toMillis(10);
    public static final long SUBSCRIBE_MAX_RETRY_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(900);
    public static final long RESUBSCRIBE_INITIAL_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Compared with the count returned by incrementFailedCount in the verifier, so the tenth
     * unsuccessful check ends retrying.
     */
    public static final int SUBSCRIBE_MAX_FAILURES = 10;

    // region Parameter members

    public final Context mContext;
    public final MobileConfigBaseClient mMobileConfigClient;
    /**
     * Not final because resubscribe() replaces it with a freshly loaded map before subscribing
     * again.
     */
    public ParamsMap mParamsMap;
    public final Map<String, String> mSessionInfo;
    public final DeviceConfigClient$AsyncWorkManager mAsyncWorkManager;
    public final APIPicker mAPIPicker;
    public final IDeviceConfigOtaHelper mOtaHelper;
    public final boolean mUseOta;
    public final CompletableFuture<Void> mServiceConnectedFuture;
    public final CompletableFuture<Void> mSubscribeSuccessFuture;

    // endregion

    // region Mutable members

    public boolean mAutoFetchEnabled = true;

    public final SubscribeState mSubscribeState = new SubscribeState();
    public final ChangeListener mChangeListener;

    public boolean mShouldAsyncFetch = true;
    /**
     * Set only after addChangeListeners() has passed its null-client check, so
     * removeChangeListeners() can rely on a non-null client when this is true.
     */
    public boolean mChangeListenersAdded = false;

    public boolean mAIDLConfigChangeEnabled = false;
    public boolean mInlineConfigRegistrationEnabled = false;

    /**
     * Counts subscribe() and resubscribe() attempts that passed the state check; the value is only
     * reported in telemetry.
     */
    public final AtomicInteger mSubscribeCounter = new AtomicInteger(0);

    /**
     * Written by subscribe() and resubscribe(), and cleared by the verifier on success or after
     * the last allowed failure. The runnables read it each time they run and log an internal error
     * instead of scheduling when it is null.
     */
    public ScheduledExecutorService mSubscribeExecutor;

    // endregion

    public SubscribeHandler(
            Context context,
            MobileConfigBaseClient mobileConfigClient,
            ParamsMap paramsMap,
            Map<String, String> sessionInfo,
            DeviceConfigClient$AsyncWorkManager asyncWorkManager,
            APIPicker apiPicker,
            IDeviceConfigOtaHelper otaHelper,
            boolean useOta,
            boolean aidlConfigChangeEnabled,
            boolean inlineConfigRegistrationEnabled,
            CompletableFuture<Void> subscribeSuccessFuture,
            CompletableFuture<Void> serviceConnectedFuture) {
        this.mContext = context;
        this.mMobileConfigClient = mobileConfigClient;
        this.mParamsMap = paramsMap;
        this.mSessionInfo = sessionInfo;
        this.mAsyncWorkManager = asyncWorkManager;
        this.mAPIPicker = apiPicker;
        this.mOtaHelper = otaHelper;
        this.mUseOta = useOta;
        this.mChangeListener = new ChangeListener(this);
        this.mAIDLConfigChangeEnabled = aidlConfigChangeEnabled;
        this.mInlineConfigRegistrationEnabled = inlineConfigRegistrationEnabled;
        this.mSubscribeSuccessFuture = subscribeSuccessFuture;
        this.mServiceConnectedFuture = serviceConnectedFuture;
    }

    /**
     * Registered once per config name by addChangeListeners(); each notification asks the params
     * fetcher to refetch only the one named object, tagged as a content-observer change.
     */
    public static class ChangeListener implements IMobileConfigChangeListener {
        private final SubscribeHandler handler;

        public ChangeListener(SubscribeHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onConfigChanged(String objectName) {
            handler.mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
                    Collections.singleton(objectName),
                    DeviceConfigClient$ChangeNotificationSource.CONTENT_OBSERVER);
        }
    }

    /**
     * Receives every service event for one subscribe attempt. mSubscribeStart is the attempt's
     * start time, so the connect and success timings it logs are measured from that attempt.
     */
    public static class SubscribeCallback implements MobileConfigServiceSubscribeCallback {
        private final SubscribeHandler handler;
        public final DeviceConfigCallback mCallback;
        public final long mSubscribeStart;

        public SubscribeCallback(
                SubscribeHandler handler, DeviceConfigCallback callback, long subscribeStart) {
            this.handler = handler;
            this.mCallback = callback;
            this.mSubscribeStart = subscribeStart;
        }

        @Override
        public void onConfigsChanged(List<String> changedConfigs) {
            Trace.beginSection("DeviceConfig.onConfigsChanged(AIDL)");
            // The set collapses duplicate names before fetching, while the log uses the raw list
            // size; for example ["a","a","b"] logs 3 but fetches {a, b}.
            Set<String> changedConfigSet = new HashSet<>(changedConfigs);
            DeviceConfigTelemetryLogger.logConfigChangeNotificationReceived(
                    handler.mContext, "aidl", changedConfigs.size());
            handler.mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
                    changedConfigSet, DeviceConfigClient$ChangeNotificationSource.AIDL);
            Trace.endSection();
        }

        @Override
        public void onMobileConfigServiceConnected() {
            // The isDone guard makes the connect-time log and the future completion happen at most
            // once, even though both a connect event and a later success call this method.
            if (!handler.mServiceConnectedFuture.isDone()) {
                long serviceConnectedTimeMs = DeviceConfigClientUtil.getTimeInMillis() - mSubscribeStart;
                DeviceConfigTelemetryLogger.logServiceConnected(
                        handler.mContext, serviceConnectedTimeMs);
                handler.mServiceConnectedFuture.complete(null);
            }
        }

        @Override
        public void onMobileConfigServiceDied() {
            BLog.w(TAG, "Detected MobileConfigService died");
            // A service death leads to resubscription only when the AIDL config-change flag is
            // enabled; otherwise it is only logged.
            if (handler.mAIDLConfigChangeEnabled) {
                handler.resubscribe();
            }
        }

        @Override
        public void onMobileConfigSubscribeFailure(String exceptionString) {
            if (exceptionString == null) {
                exceptionString = "Unknown Subscribe Error";
            }
            // The parameter is reassigned above, so it is not effectively final; this final copy
            // lets the anonymous Runnable capture it.
            final String errorMessage = exceptionString;
            DeviceConfigTelemetryLogger.logSubscribeFailure(
                    handler.mContext,
                    exceptionString,
                    handler.mSubscribeState.mSubscribeFailedCount,
                    handler.mSubscribeState.mSubscribeSucceededCount,
                    handler.mSubscribeCounter.get());
            handler.runCallbackOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onFailure(errorMessage);
                        }
                    });
        }

        @Override
        public void onMobileConfigSubscribeSuccess() {
            // Called first so the connected future completes and the connect time is logged even
            // if no separate connect event arrived before success.
            onMobileConfigServiceConnected();

            long elapsed = DeviceConfigClientUtil.getTimeInMillis() - mSubscribeStart;
            DeviceConfigTelemetryLogger.logSubscribeSuccess(
                    handler.mContext,
                    handler.mSubscribeState.mSubscribeFailedCount,
                    handler.mSubscribeState.mSubscribeSucceededCount,
                    elapsed,
                    handler.mSubscribeCounter.get());

            // Subscribe is complete, so if auto fetch is enabled, add change listeners to start
            // listening for config changes and fetch all configs
            if (handler.mAutoFetchEnabled) {
                // With inline registration, listeners are not added here; auto fetch then only
                // controls the full fetch below.
                if (!handler.mInlineConfigRegistrationEnabled) {
                    handler.addChangeListeners();
                }

                if (handler.mShouldAsyncFetch) {
                    handler.mAsyncWorkManager.mParamsFetcher.fetchAllConfigsAsync();
                }
            }

            handler.mParamsMap.clearSubscribeParams();

            // Completed before the callback is posted, so code waiting on this future can continue
            // without waiting for the main thread.
            handler.mSubscribeSuccessFuture.complete(null);

            handler.runCallbackOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onSuccess();
                        }
                    });
        }
    }

    public static class SubscribeRunnable implements Runnable {
        private final SubscribeHandler handler;

        public final MobileConfigServiceSubscribeCallback mMobileConfigCallback;

        public SubscribeRunnable(
                SubscribeHandler handler, MobileConfigServiceSubscribeCallback callback) {
            this.handler = handler;
            mMobileConfigCallback = callback;
        }

        @Override
        public void run() {
            // Returns without doing anything if a success arrived during the backoff wait, so no
            // extra verifier or service call is started.
            if (handler.hasSuccessfullySubscribed()) {
                return;
            }

            try {
                ScheduledExecutorService executor = handler.mSubscribeExecutor;
                if (executor != null) {
                    // The next check is scheduled before the service call, so a call that throws,
                    // caught below, or never answers still leads to another check and retry.
                    executor.schedule(
                            new SubscribeVerifierRunnable(handler, mMobileConfigCallback),
                            SUBSCRIBE_CHECK_DELAY_IN_MS,
                            TimeUnit.MILLISECONDS);
                } else {
                    DeviceConfigTelemetryLogger.logInternalError(
                            handler.mContext, "Null Subscribe Executor");
                }

                handler.callMobileConfigClientSubscribe(mMobileConfigCallback);
            } catch (Throwable t) {
                DeviceConfigTelemetryLogger.logInternalError(handler.mContext, t);
            }
        }
    }

    /**
     * Runs 30 seconds after each attempt and decides whether to stop, give up, or schedule another
     * SubscribeRunnable.
     */
    public static class SubscribeVerifierRunnable implements Runnable {

        private final SubscribeHandler handler;

        public final MobileConfigServiceSubscribeCallback mMobileConfigCallback;

        public SubscribeVerifierRunnable(
                SubscribeHandler handler, MobileConfigServiceSubscribeCallback callback) {
            this.handler = handler;
            mMobileConfigCallback = callback;
        }

        private long getNextSubscribeWaitTimeInMillis(int failedCount) {
            // Worked values before jitter: failedCount 1 gives 30000 ms, 2 gives 60000, 3 gives
            // 120000, 4 gives 240000, 5 gives 480000, and 6 would give 960000 but is capped at
            // 900000.
            long baseDelay =
                    Math.min(
                            SUBSCRIBE_MAX_RETRY_DELAY_IN_MS,
                            SUBSCRIBE_INITIAL_RETRY_DELAY_IN_MS
                                    * (long) Math.pow(2, failedCount - 1));
            // Adds a random 0 to just under 10000 ms so that retries from many clients do not line
            // up.
            long jitter = (long) (SUBSCRIBE_MAX_RETRY_JITTER_IN_MS * Math.random());
            return baseDelay + jitter;
        }

        @Override
        public void run() {
            try {
                Trace.beginSection("DeviceConfig.SubscribeVerifierRunnable");
                if (handler.hasSuccessfullySubscribed()) {
                    // Clearing the executor ends the loop, and a later resubscribe() then creates
                    // a new one.
                    handler.mSubscribeExecutor = null;
                    return;
                }
                int failureCount = handler.mSubscribeState.incrementFailedCount();

                // Stops without scheduling anything more; only a later resubscribe() can start
                // another attempt.
                if (failureCount >= SUBSCRIBE_MAX_FAILURES) {
                    DeviceConfigTelemetryLogger.logSubscribeFailure(
                            handler.mContext,
                            "Max retries reached",
                            failureCount,
                            handler.mSubscribeState.mSubscribeSucceededCount,
                            handler.mSubscribeCounter.get());
                    handler.mSubscribeExecutor = null;
                    return;
                }

                DeviceConfigTelemetryLogger.logSubscribeFailure(
                        handler.mContext,
                        "Retry subscribe",
                        failureCount,
                        handler.mSubscribeState.mSubscribeSucceededCount,
                        handler.mSubscribeCounter.get());

                ScheduledExecutorService executor = handler.mSubscribeExecutor;
                if (executor != null) {
                    long delay = getNextSubscribeWaitTimeInMillis(failureCount);
                    BLog.w(
                            TAG,
                            "Did not get a successful subscribe in time. "
                                    + "Trying again in %d milliseconds.",
                            delay);
                    executor.schedule(
                            new SubscribeRunnable(handler, mMobileConfigCallback),
                            delay,
                            TimeUnit.MILLISECONDS);
                } else {
                    DeviceConfigTelemetryLogger.logInternalError(
                            handler.mContext, "Null Subscribe Executor");
                }
            } catch (Throwable t) {
                DeviceConfigTelemetryLogger.logInternalError(handler.mContext, t);
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Disables fetching all configs asynchronously after a successful subscribe
     */
    public void disableAsyncFetch() {
        mShouldAsyncFetch = false;
    }

    public ChangeListener getChangeListener() {
        return mChangeListener;
    }

    public SubscribeState$MainDeviceConfigCallback getMainCallback() {
        return mSubscribeState.mMainCallback;
    }

    public SubscribeStatus getSubscribeStatus() {
        return mSubscribeState.getSubscribeStatus();
    }

    /**
     * Check if Subscribe has successfully completed
     *
     * @return true iff Subscribe is complete; false if subscribed was not called or is in progress
     */
    public boolean hasSuccessfullySubscribed() {
        return mSubscribeState.getSubscribeStatus() == SubscribeStatus.SUCCEEDED;
    }

    public boolean hasSuccessfullyConnected() {
        // A future that was cancelled or failed is done but counts as exceptional, so this returns
        // false in that case.
        return mServiceConnectedFuture.isDone() && !mServiceConnectedFuture.isCompletedExceptionally();
    }

    /**
     * Remove a temp subscribe callback from the subscribe state
     *
     * @param callback - the callback to remove
     */
    public void removeCallback(DeviceConfigCallback callback) {
        mSubscribeState.removeSubscribeCallback(callback);
    }

    /**
     * Clears the subscription state and unregisters any change listeners. Listeners are removed
     * only if they were added.
     */
    public void reset() {
        mSubscribeState.reset();
        removeChangeListeners();
    }

    /**
     * Update enable auto fetch flag
     *
     * @param autoFetchEnabled true to enable auto fetch feature
     *     <p>When auto fetch feature is enabled, change listeners are added and all configs are
     *     fetched after a successful subscribe.
     *     <p>Default is true
     */
    public void enableAutoFetch(boolean autoFetchEnabled) {
        mAutoFetchEnabled = autoFetchEnabled;
    }

    /**
     * Run runnable on main thread
     *
     * @param runnable runnable to call
     */
    public void runCallbackOnMainThread(Runnable runnable) {
        StaticUtilWrapper.postRunnableToMainThread(mContext, runnable);
    }

    /**
     * Run a runnable once the subscription completes: immediately if subscribe already succeeded,
     * otherwise it is registered as a temporary callback of the ongoing subscribe() call. Throws
     * if no subscribe was started.
     *
     * @param runnable a runnable that will be executed when finished
     */
    public void runOnceSubscribeCompleted(Runnable runnable) {
        // The state call returns the current status; in the SUCCEEDED case the runnable runs right
        // away on the calling thread.
        switch (mSubscribeState.registerTemporaryCallbackWhileSubscribing(runnable)) {
            case SUCCEEDED:
                runnable.run();
                break;
            case UNSUBSCRIBED:
                throw new AssertionError("Did not start a subscribe");
            case SUBSCRIBING:
                // The runnable is now added to the list of callbacks that will be run when
                // subscribe completes.
                break;
        }
    }

    /**
     * Initiate Subscribe connection to MobileConfigService and invoke the callback after success
     * or failure
     *
     * @param callback the callback that will be called later
     * @return false if the subscribe() method was already called
     */
    public boolean subscribe(DeviceConfigCallback callback) {
        // First check to make sure we've not already subscribed.
        SubscribeState$SubscribeCallStatus status = mSubscribeState.setSubscribeCalled(callback);
        // Only JustSubscribing continues. For a repeat call after success, the callback runs at
        // once on the calling thread; in any other state the callback is not invoked and the
        // method returns false.
        if (status != SubscribeState$SubscribeCallStatus.JustSubscribing) {
            BLog.w(TAG, "Subscribe() already called");
            if (callback != null && status == SubscribeState$SubscribeCallStatus.Succeeded) {
                callback.onSuccess();
            }
            return false;
        }

        mSubscribeCounter.incrementAndGet();
        // Read after setSubscribeCalled, so the SubscribeCallback and the failure path both use
        // the main callback held by the state.
        final SubscribeState$MainDeviceConfigCallback mainCallbackRef = mSubscribeState.mMainCallback;
        // Catch any exception when initiating subscribe so the main callback is always run
        try {
            long subscribeStart = DeviceConfigClientUtil.getTimeInMillis();
            final MobileConfigServiceSubscribeCallback mobileConfigCallback =
                    new SubscribeCallback(this, mainCallbackRef, subscribeStart);
            final MobileConfigBaseClient mobileConfigClient = mMobileConfigClient;

            // If there is no client, nothing is scheduled and no service call is made, yet the
            // method still returns true.
            if (mobileConfigClient != null) {
                // The API picker is set on the client before the first call to its subscribe
                // method.
                mobileConfigClient.mServiceAPIPicker = mAPIPicker;
                mSubscribeExecutor =
                        StaticUtilWrapper.createThreadExecutor(
                                "Subscribe",
                                DeviceConfigClientUtil.getCreateThreadExecutorCallable("Subscribe"));
                // The first check is scheduled before the service call so that failures during the
                // call are still retried.
                mSubscribeExecutor.schedule(
                        new SubscribeVerifierRunnable(this, mobileConfigCallback),
                        SUBSCRIBE_CHECK_DELAY_IN_MS,
                        TimeUnit.MILLISECONDS);
                callMobileConfigClientSubscribe(mobileConfigCallback);
            }
        } catch (Exception e) {
            DeviceConfigTelemetryLogger.logSubscribeFailure(
                    mContext,
                    e,
                    mSubscribeState.mSubscribeFailedCount,
                    mSubscribeState.mSubscribeSucceededCount,
                    mSubscribeCounter.get());
            // Invoked directly on the calling thread, unlike the posted callbacks in
            // SubscribeCallback, and return false tells the caller the attempt did not start.
            mainCallbackRef.onFailure("subscribe() threw an exception");
            return false;
        }
        return true;
    }

    /**
     * Chooses the widest payload the params map allows. Base and added maps are sent only when the
     * version is known, the added map is empty or valid, and OTA is on. Base alone is sent when
     * only the version is known. Otherwise the three-argument overload sends no map from this
     * object.
     */
    final void callMobileConfigClientSubscribe(MobileConfigServiceSubscribeCallback callback) {
        boolean isAddedParamsMapVersionValid = mParamsMap.mAddedParamsMapIsEmptyOrValid;
        boolean isParamsMapVersionValid = isParamsMapVersionValid(mParamsMap.mCurrentVersion);
        if (isParamsMapVersionValid && isAddedParamsMapVersionValid && mUseOta) {
            mMobileConfigClient.subscribe(
                    callback,
                    mParamsMap.mBaseParamsMapV2,
                    mParamsMap.mAddedParamsMapV2,
                    mSessionInfo);
        } else {
            if (isParamsMapVersionValid) {
                mMobileConfigClient.subscribe(
                        callback, mParamsMap.mBaseParamsMapV2, null, mSessionInfo);
            } else {
                mMobileConfigClient.subscribe(callback, null, mSessionInfo);
            }
        }
    }

    public static boolean isParamsMapVersionValid(String version) {
        // Only this sentinel counts as invalid, so a null version is treated as valid.
        return !"##UNKNOWN_VERSION##".equals(version);
    }

    final void addChangeListeners() {
        if (mMobileConfigClient == null) {
            BLog.e(
                    TAG,
                    "MobileConfig client is not "
                            + "initialized properly - Can't add change listeners.");
            return;
        }
        // Prevents registering the same listener twice for each config name on repeated successes.
        if (mChangeListenersAdded) {
            BLog.w(TAG, "ChangeListeners have been already added.");
            return;
        }

        Trace.beginSection("DeviceConfigClient.addChangeListeners");
        for (String dataSpec : mParamsMap.getConfigNames()) {
            mMobileConfigClient.addChangeListener(dataSpec, mChangeListener);
        }
        mChangeListenersAdded = true;
        Trace.endSection();
    }

    /**
     * Iterates the current mParamsMap; it must return the same config names used when the
     * listeners were added, or some listeners stay registered.
     */
    private void removeChangeListeners() {
        if (mChangeListenersAdded) {
            for (String dataSpec : mParamsMap.getConfigNames()) {
                mMobileConfigClient.removeChangeListener(dataSpec, mChangeListener);
            }
            mChangeListenersAdded = false;
        }
    }

    /** Called when MobileConfigService dies and AIDL config change is enabled. */
    final void resubscribe() {
        SubscribeStatus subscribeStatus = getSubscribeStatus();
        // When an attempt is already in progress, the death is logged and no new attempt is
        // started.
        if (subscribeStatus == SubscribeStatus.SUBSCRIBING) {
            BLog.w(TAG, "Detected MobileConfigService died while already subscribing. Will not retry");
            return;
        }

        SubscribeState$SubscribeCallStatus subscribeCallStatus = mSubscribeState.setResubscribeStarted();
        // Only JustSubscribing allows a new attempt; any other status from the state means another
        // path already owns the subscription.
        if (subscribeCallStatus != SubscribeState$SubscribeCallStatus.JustSubscribing) {
            BLog.w(
                    TAG,
                    "Cannot initate resubscribe, " + "subscribe already in progress. subscribeCallStaus=%s",
                    subscribeCallStatus);
            return;
        }

        // Counted before the params map is reloaded, so this attempt is included in any failure
        // telemetry from the new callback.
        mSubscribeCounter.incrementAndGet();

        // Reload the params map before subscribing again
        mParamsMap =
                ParamsMapLoader.loadParamsMap(mContext, mMobileConfigClient, mOtaHelper);

        long subscribeStart = DeviceConfigClientUtil.getTimeInMillis();
        // The new callback reports to the same main callback held by the state, not to a
        // caller-supplied one.
        SubscribeState$MainDeviceConfigCallback mainCallbackRef = mSubscribeState.mMainCallback;
        SubscribeCallback callback = new SubscribeCallback(this, mainCallbackRef, subscribeStart);

        ScheduledExecutorService executor = mSubscribeExecutor;
        // Reuses the executor if the retry loop still holds one; otherwise a new one is created
        // and stored so the runnables it schedules can find it.
        if (executor == null) {
            executor =
                    StaticUtilWrapper.createThreadExecutor(
                            "Resubscribe",
                            DeviceConfigClientUtil.getCreateThreadExecutorCallable("Resubscribe"));
            mSubscribeExecutor = executor;
        }

        // Waits 5000 ms plus up to 10000 ms of jitter, so the first retry starts between 5000 and
        // 14999 ms after the service died.
        long waitTimeMillis =
                RESUBSCRIBE_INITIAL_DELAY_IN_MS
                        + (long) (SUBSCRIBE_MAX_RETRY_JITTER_IN_MS * Math.random());
        // Only a SubscribeRunnable is scheduled here; that runnable schedules its own verifier,
        // which starts the usual backoff loop.
        executor.schedule(
                new SubscribeRunnable(this, callback), waitTimeMillis, TimeUnit.MILLISECONDS);
    }
}
