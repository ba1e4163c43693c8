/*
 * Used with removeIf over the futures waiting on one param, where true removes a future from the
 * waiting list. Done futures are dropped, futures that tryComplete accepts with this value are
 * dropped, and the rest stay to wait for a later update.
 */
package com.lorletix.deviceconfigclient;

import java.util.function.Predicate;

/**
 * Predicate over pending futures. It is true when the future was already done, or when tryComplete
 * reports success for this update and sessionless flag.
 */
public class DeviceConfigClient$PendingFutureCompleter implements Predicate<MDCFuture> {
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;
	public final /* synthetic */ ValueLoggingIdPair updatedValue;
	public final /* synthetic */ boolean isSessionless;

	public DeviceConfigClient$PendingFutureCompleter(final DeviceConfigClient deviceConfigClient, final ValueLoggingIdPair updatedValue, final boolean isSessionless) {
		super();
		this.deviceConfigClient = deviceConfigClient;
		this.updatedValue = updatedValue;
		this.isSessionless = isSessionless;
	}

	@Override
	public boolean test(MDCFuture future) {
		// A future that is already done is not completed a second time.
		if (future.mFuture.isDone())
			return true;
		return future.tryComplete(this.updatedValue, this.isSessionless);
	}
}
