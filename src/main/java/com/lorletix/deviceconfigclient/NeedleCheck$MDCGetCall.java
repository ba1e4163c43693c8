/*
 * Callback that reads one param from a client and returns its typed value.
 */
package com.lorletix.deviceconfigclient;

public interface NeedleCheck$MDCGetCall<T>
{
    T get(final DeviceConfigClient client);
}
