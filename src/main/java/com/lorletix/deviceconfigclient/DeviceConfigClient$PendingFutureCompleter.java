package com.lorletix.deviceconfigclient;

import java.util.function.Predicate;

/**
 * Predicate over pending futures. It is true when the future was already done, or when tryComplete
 * reports success for this update and sessionless flag.
 */
public class DeviceConfigClient$PendingFutureCompleter implements Predicate<MDCFuture> {
	public final /* synthetic */ DeviceConfigClient this$0;
	public final /* synthetic */ ValueLoggingIdPair val$updatedValue;
	public final /* synthetic */ boolean val$isSessionless;

	public DeviceConfigClient$PendingFutureCompleter(final DeviceConfigClient this$0, final ValueLoggingIdPair updatedValue, final boolean isSessionless) {
		super();
		this.this$0 = this$0;
		this.val$updatedValue = updatedValue;
		this.val$isSessionless = isSessionless;
	}

	@Override
	public boolean test(MDCFuture future) {
		// A future that is already done is not completed a second time.
		if (future.mFuture.isDone())
			return true;
		return future.tryComplete(this.val$updatedValue, this.val$isSessionless);
	}
}
