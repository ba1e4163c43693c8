/*
 * Reads the config service package from a system property and falls back to the built-in default
 * package name when the property has no value.
 */
package com.lorletix.deviceconfigclient;

import com.lorletix.deviceconfigclient.shared.SystemProperties;

public class DeviceConfigClient$Configuration {
	public DeviceConfigClient$Configuration() {
	}

	public String getMobileConfigServicePackage() {
		return SystemProperties.getString("persist.ovr.deviceconfig.svc", "com.lorletix.horizon");
	}

	public DeviceConfigClient$Configuration(int i) {
	}
}
