/*
 * Implemented by the full-update callback; writers are given null when nobody needs telling.
 */
package com.lorletix.deviceconfigclient;

/** Told when a queued write of the storage cache has been done. */
public interface DeviceConfigClient$StorageCacheWriteCallback {
	void onComplete();
}
