/*
 * Given to the API picker of the subscribe handler so each call answers from the memory state as
 * it is then, including values the fetcher has stored since start-up.
 */
package com.lorletix.deviceconfigclient;

import java.util.concurrent.Callable;

/**
 * Callable wrapper that reads the no-params-map subscribe flag when it is called, not when it is
 * built.
 */
public class DeviceConfigClient$NoParamsMapSubscribeFlag implements Callable<Boolean> {
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;

	public DeviceConfigClient$NoParamsMapSubscribeFlag(final DeviceConfigClient deviceConfigClient) {
		super();
		this.deviceConfigClient = deviceConfigClient;
	}

	@Override
	public Boolean call() {
		return this.deviceConfigClient.getShouldUseNoParamsMapSubscribe();
	}
}
