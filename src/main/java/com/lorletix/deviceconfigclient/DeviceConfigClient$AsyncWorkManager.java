/*
 * Owns one scheduled executor, named "AsyncWork", on which the params fetcher and the storage
 * cache writer built here are run as AsyncWorker tasks after a delay in milliseconds. The two
 * workers only hold the enclosing client, and they queue themselves through its mAsyncWorkManager
 * by calling schedule. Scheduling after the executor has stopped is logged instead of thrown, and
 * shutdown runs a shutdown runnable for that executor on the calling thread.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.facebook.debug.log.BLog;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceConfigClient$AsyncWorkManager {
	/**
	 * Shared by every worker scheduled through this manager; it is created once in the constructor
	 * and never replaced.
	 */
	public final ScheduledExecutorService mAsyncWorkExecutor;
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;
	public final DeviceConfigClient$ParamsFetcher mParamsFetcher;
	public final DeviceConfigClient$StorageCacheWriter mStorageCacheWriter;
	
	public DeviceConfigClient$AsyncWorkManager(final DeviceConfigClient deviceConfigClient) {
		super();
		this.deviceConfigClient = deviceConfigClient;
		this.mParamsFetcher = new DeviceConfigClient$ParamsFetcher(deviceConfigClient);
		this.mStorageCacheWriter = new DeviceConfigClient$StorageCacheWriter(deviceConfigClient);
		this.mAsyncWorkExecutor = StaticUtilWrapper.createThreadExecutor("AsyncWork", DeviceConfigClientUtil.getCreateThreadExecutorCallable("AsyncWork"));
	}
	
	private Runnable getShutdownExecutorRunnable(final Context context, final ScheduledExecutorService scheduledExecutorService, final String s) {
		return new DeviceConfigClient$AsyncWorkManager$ShutdownExecutorRunnable(this, scheduledExecutorService, context, s);
	}
	
	public DeviceConfigClient$ParamsFetcher getParamsFetcher() {
		return this.mParamsFetcher;
	}
	
	public DeviceConfigClient$StorageCacheWriter getStorageCacheWriter() {
		return this.mStorageCacheWriter;
	}
	
	/**
	 * The delay n is in milliseconds. A RejectedExecutionException from a shutting-down or
	 * terminated executor is caught and logged, so the caller gets no error and the work never
	 * runs.
	 */
	public void schedule(final AsyncWorker asyncWorker, final long n) {
		try {
			this.mAsyncWorkExecutor.schedule(asyncWorker, n, TimeUnit.MILLISECONDS);
		}
		catch (RejectedExecutionException ex) {
			BLog.e("DeviceConfigClient", "Unable to schedule work, executor is shutting down or terminated", ex);
		}
	}

	public void shutdown() {
		// The runnable runs directly on the caller's thread rather than on the executor being shut
		// down.
		this.getShutdownExecutorRunnable(this.deviceConfigClient.mAppContext, this.mAsyncWorkExecutor, "AsyncWorker").run();
	}
}
