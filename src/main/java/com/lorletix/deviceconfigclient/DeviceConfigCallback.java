/*
 * Subclassed by app code and passed to DeviceConfigClient.subscribe, which hands it to the
 * subscribe handler; subclasses override only the events they need.
 */
package com.lorletix.deviceconfigclient;

/**
 * Told how subscribing to the config service went and when a param changed. Every method does
 * nothing unless overridden; a changed value that was already read is kept until the next start
 * unless onParamChanged asks for UpdateNow.
 */
public abstract class DeviceConfigCallback {
    public DeviceConfigCallback() {}

    public void onSuccess() {}

    public void onFailure(String failureMessage) {}

    public void onParamChanged(String paramName) {}

    /**
     * Unlike the one-argument form, this one also sees both values and decides, through its
     * result, when the new one applies.
     */
    public DeviceConfigCallback$ParamChangedResult onParamChanged(
            String paramName, Object oldValue, Object newValue) {
        return DeviceConfigCallback$ParamChangedResult.UpdateAtNextStart;
    }
}
