/*
 * Batches writes of the client's in-memory state to the storage cache. writeToStorageAsync marks a
 * write as pending and queues an optional completion callback under mWorkLock. Only the first call
 * made while nothing is pending schedules this worker, using its reason's delay, so later reasons
 * do not change that delay. doWork takes the flag and the callback list under the lock, writes the
 * memory state once, and then completes every queued callback.
 */
package com.lorletix.deviceconfigclient;

import com.garsara.Outlined;

import java.util.Iterator;
import java.util.List;

public class DeviceConfigClient$StorageCacheWriter extends AsyncWorker {
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;

	public final Object mWorkLock;
	/**
	 * Stays true from the first request until doWork takes it. Requests made during that time only
	 * add their callbacks.
	 */
	public boolean mHasWork;
	public List<DeviceConfigClient$StorageCacheWriteCallback> mCallbacks;

	public DeviceConfigClient$StorageCacheWriter(final DeviceConfigClient deviceConfigClient) {
		super(deviceConfigClient.mAppContext);
		this.mWorkLock = new Object();
		this.mHasWork = false;
		this.mCallbacks = Outlined.newArrayList();
		this.deviceConfigClient = deviceConfigClient;
	}
	
	/**
	 * Runs on the worker thread after the write, in the order the callbacks were added.
	 */
	private void triggerCallbacks(final List<DeviceConfigClient$StorageCacheWriteCallback> list) {
		if (!list.isEmpty()) {
			final Iterator<DeviceConfigClient$StorageCacheWriteCallback> iterator = list.iterator();
			while (iterator.hasNext()) {
				iterator.next().onComplete();
			}
		}
	}
	
	private void writeToStorageSync(final List<DeviceConfigClient$StorageCacheWriteCallback> list) {
		ConfigStorageAdapter.writeMemoryStateToStorageCache(this.deviceConfigClient.mAppContext, this.deviceConfigClient.mMemoryState, 1);
		this.triggerCallbacks(list);
	}

	public void writeToStorageAsync(final DeviceConfigClient$StorageCacheWriteReason reason, final DeviceConfigClient$StorageCacheWriteCallback callback) {
		final Object mWorkLock = this.mWorkLock;
		final boolean mHasWork;
		synchronized (mWorkLock) {
			mHasWork = this.mHasWork;
			this.mHasWork = true;
			if (callback != null) {
				this.mCallbacks.add(callback);
			}
		}
		// Only schedule when no write was already pending
		if (!mHasWork) {
			this.deviceConfigClient.mAsyncWorkManager.schedule(this, reason.getScheduledDelayMillis());
		}
	}
	
	@Override
	public void doWork() {
		final Object mWorkLock = this.mWorkLock;
		boolean mHasWork;
		List<DeviceConfigClient$StorageCacheWriteCallback> list;
		synchronized (mWorkLock) {
			mHasWork = this.mHasWork;
			this.mHasWork = false;
			list = this.mCallbacks;
			this.mCallbacks = Outlined.newArrayList();
		}
		// When no write is pending, the taken callbacks still complete so that none are left
		// waiting, but nothing is written.
		if (!mHasWork) {
			this.triggerCallbacks(list);
			return;
		}
		this.writeToStorageSync(list);
	}
}
