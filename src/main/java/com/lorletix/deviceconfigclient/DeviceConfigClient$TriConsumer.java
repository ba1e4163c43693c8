/*
 * A three-argument form of a consumer, used here for updated-value callbacks.
 */
package com.lorletix.deviceconfigclient;

public interface DeviceConfigClient$TriConsumer<A, B, C> {
	void accept(A first, B second, C third);
}
