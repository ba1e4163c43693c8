/*
 * Gives each reason for a storage cache write the delay used when it schedules the write: 5000 ms
 * for GET_DEVICE_VALUE, and none for FETCH.
 */
package com.lorletix.deviceconfigclient;

public enum DeviceConfigClient$StorageCacheWriteReason {
	GET_DEVICE_VALUE(5000L), 
	FETCH(0L);
	
	public long mScheduledDelayMillis;
	private DeviceConfigClient$StorageCacheWriteReason(final long mScheduledDelayMillis) {
		this.mScheduledDelayMillis = mScheduledDelayMillis;
	}
	
	public final long getScheduledDelayMillis() {
		return this.mScheduledDelayMillis;
	}
}
