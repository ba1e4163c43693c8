/*
 * Passed with the storage write that follows a fetch of all configs, so the client's full storage
 * cache update future completes only after that write is done; later completions change nothing.
 */
package com.lorletix.deviceconfigclient;

public class DeviceConfigClient$FullStorageCacheUpdateCallback implements DeviceConfigClient$StorageCacheWriteCallback {
	public final /* synthetic */ DeviceConfigClient deviceConfigClient;

	public DeviceConfigClient$FullStorageCacheUpdateCallback(final DeviceConfigClient deviceConfigClient) {
		super();
		this.deviceConfigClient = deviceConfigClient;
	}

	/**
	 * Write-completion callback that signals a full storage cache update.
	 */
	@Override
	public void onComplete() {
		this.deviceConfigClient.signalFullStorageCacheUpdate();
	}
}
