package com.lorletix.deviceconfigclient;

import java.util.concurrent.Callable;

/**
 * Callable wrapper that reads the no-params-map subscribe flag when it is called, not when it is
 * built.
 */
public class DeviceConfigClient$NoParamsMapSubscribeFlag implements Callable<Boolean> {
	public final /* synthetic */ DeviceConfigClient this$0;

	public DeviceConfigClient$NoParamsMapSubscribeFlag(final DeviceConfigClient this$0) {
		super();
		this.this$0 = this$0;
	}

	@Override
	public Boolean call() {
		return this.this$0.getShouldUseNoParamsMapSubscribe();
	}
}
