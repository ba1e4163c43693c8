package com.lorletix.deviceconfigclient;

public class DeviceConfigClient$FullStorageCacheUpdateCallback implements DeviceConfigClient$StorageCacheWriteCallback {
	public final /* synthetic */ DeviceConfigClient this$0;

	public DeviceConfigClient$FullStorageCacheUpdateCallback(final DeviceConfigClient this$0) {
		super();
		this.this$0 = this$0;
	}

	/**
	 * Write-completion callback that signals a full storage cache update.
	 */
	@Override
	public void onComplete() {
		this.this$0.signalFullStorageCacheUpdate();
	}
}
