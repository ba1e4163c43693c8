/*
 * Merges requests to fetch config params into one pending batch, which runs later on the
 * AsyncWorkManager executor. Callers add param names, or ask for all configs, under mWorkLock.
 * Only a call that finds nothing pending schedules this worker, so requests made before the run
 * share a single fetch. doWork takes and resets the pending state under the lock, then fetches
 * outside it and passes the result to notifyStorageCacheWriter. fetchAllConfigsSync bypasses the
 * queue and fetches everything on the caller's thread.
 */
package com.lorletix.deviceconfigclient;

import android.os.Trace;

import com.garsara.Outlined;

import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

public class DeviceConfigClient$ParamsFetcher extends AsyncWorker {
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;

	/**
	 * Guards both mPendingConfigs and mFetchAllConfigs. Work counts as pending when the set is
	 * non-empty or the flag is true.
	 */
	public final Object mWorkLock = new Object();
	public Set<String> mPendingConfigs = Outlined.newHashSet();
	public boolean mFetchAllConfigs = false;

	public DeviceConfigClient$ParamsFetcher(final DeviceConfigClient deviceConfigClient) {
		super(deviceConfigClient.mAppContext);
		this.deviceConfigClient = deviceConfigClient;
	}
	
	private void fetchParamsSync(final Set<String> set, final boolean b) {
		final long longWithoutFreezing = this.deviceConfigClient.getLongWithoutFreezing(DeviceConfigClient$InternalParam.MAX_FETCH_BATCH_SIZE.getParamName());
		// A batch size of 0 or -1 becomes Long.MAX_VALUE, meaning no limit, while 50 stays 50.
		final long n = (longWithoutFreezing > 0L) ? longWithoutFreezing : Long.MAX_VALUE;
		// The fetch result goes to notifyStorageCacheWriter along with the same all-configs flag.
		this.deviceConfigClient.notifyStorageCacheWriter(this.deviceConfigClient.mParamFetcher.fetchConfigs(set, b, n, this.deviceConfigClient.getLongWithoutFreezing(DeviceConfigClient$InternalParam.FETCH_BATCH_DELAY_MILLIS.getParamName()), this.deviceConfigClient.mMobileConfigClient, this.deviceConfigClient.mSessionInfo), b);
	}

	@Override
	public void doWork() {
		Trace.beginSection("DeviceConfigParamsFetcher.doWork");
		Set<String> set;
		boolean mFetchAllConfigs;
		try {
			final Object mWorkLock = this.mWorkLock;
			synchronized (mWorkLock) {
				final Set<String> mPendingConfigs = this.mPendingConfigs;
				// The pending set is swapped out rather than cleared, so the fetch can use the
				// taken set outside the lock while new requests go into the new one. The next
				// request then sees no pending work and schedules a new run.
				this.mPendingConfigs = Outlined.newHashSet();
				final boolean mFetchAllConfigs2 = this.mFetchAllConfigs;
				this.mFetchAllConfigs = false;
				set = mPendingConfigs;
				mFetchAllConfigs = mFetchAllConfigs2;
			}
			// A run with nothing pending does no fetch, for example when an empty set was
			// requested.
			if (!set.isEmpty() || mFetchAllConfigs) {
				this.fetchParamsSync(set, mFetchAllConfigs);
			}
		}
		finally {
			Trace.endSection();
		}
	}
	
	public void fetchAllConfigsAsync() {
		final Object mWorkLock = this.mWorkLock;
		boolean b = false;
		synchronized (mWorkLock) {
			final boolean pendingConfigsEmpty = this.mPendingConfigs.isEmpty();
			// A non-empty set or a pending full fetch means a run is already scheduled, so only
			// the flag is set.
			if (!pendingConfigsEmpty || this.mFetchAllConfigs) {
				b = true;
			}
			this.mFetchAllConfigs = true;
		}
		// Only schedule when no fetch was already pending
		if (!b) {
			this.deviceConfigClient.mAsyncWorkManager.schedule(this, this.deviceConfigClient.getLongWithoutFreezing(DeviceConfigClient$InternalParam.ASYNC_FETCH_DELAY.getParamName()));
		}
	}
	
	public void fetchAllConfigsSync() {
		this.fetchParamsSync(Outlined.newHashSet(), true);
	}
	
	public void fetchConfigsAsync(final Set<String> set, final long n) {
		final Object mWorkLock = this.mWorkLock;
		boolean b = false;
		synchronized (mWorkLock) {
			final boolean pendingConfigsEmpty = this.mPendingConfigs.isEmpty();
			if (!pendingConfigsEmpty || this.mFetchAllConfigs) {
				b = true;
			}
			// Names added while a run is scheduled join that run's set, and duplicates collapse.
			// An empty set with nothing pending still schedules a run, which then finds nothing to
			// fetch.
			this.mPendingConfigs.addAll(set);
		}
		if (!b) {
			this.deviceConfigClient.mAsyncWorkManager.schedule(this, n);
		}
	}
	
	public void fetchConfigsAsync(final Set<String> set, final DeviceConfigClient$ChangeNotificationSource source) {
		final long longWithoutFreezing = this.deviceConfigClient.getLongWithoutFreezing(source.getFetchDelayParam());
		long n = longWithoutFreezing;
		if (source == DeviceConfigClient$ChangeNotificationSource.AIDL) {
			// AIDL notifications get 0 to 999 ms of random extra delay, so a 2000 ms param gives
			// 2000 to 2999 ms. CONTENT_OBSERVER uses the param as it is.
			n = longWithoutFreezing + ThreadLocalRandom.current().nextLong(1000L);
		}
		this.fetchConfigsAsync(set, n);
	}
}
