/*
 * Maps each way a config change can be reported to the name of the LONG param that sets how long
 * to wait before fetching.
 */
package com.lorletix.deviceconfigclient;

public enum DeviceConfigClient$ChangeNotificationSource {
	AIDL(DeviceConfigClient$InternalParam.AIDL_ASYNC_FETCH_DELAY.getParamName()),
	CONTENT_OBSERVER(DeviceConfigClient$InternalParam.ASYNC_FETCH_DELAY.getParamName());
	
	public String mFetchDelayParam;
	private DeviceConfigClient$ChangeNotificationSource(final String mFetchDelayParam) {
		this.mFetchDelayParam = mFetchDelayParam;
	}
	
	public final String getFetchDelayParam() {
		return this.mFetchDelayParam;
	}
}
