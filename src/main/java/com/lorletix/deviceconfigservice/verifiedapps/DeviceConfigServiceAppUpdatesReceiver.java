/*
 * Bundles the added, replaced and removed package actions into one receiver, so the version map
 * follows installs, updates and uninstalls.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

import com.facebook.secure.receiver.ProtectedActionDynamicBroadcastReceiver;

/**
 * Receiver for tracking when packages are installed/updated/removed on device.
 */
public class DeviceConfigServiceAppUpdatesReceiver extends ProtectedActionDynamicBroadcastReceiver {
  public static final String TAG = "DeviceConfigServiceAppUpdatesReceiver";

  public DeviceConfigServiceAppUpdatesReceiver() {
    // Each action brings its own intent filter and its own handler.
    super(
        new DeviceConfigServiceAppUpdatesReceiver$PackageAddedAction(),
        new DeviceConfigServiceAppUpdatesReceiver$PackageReplacedAction(),
        new DeviceConfigServiceAppUpdatesReceiver$PackageRemovedAction());
  }
}
