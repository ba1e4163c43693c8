/*
 * Names the package change that updateVersionMap applies to the version map.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

/**
 * INSTALL and UPDATE both store the installed versionName, while UNINSTALL removes all of the
 * package's app ids.
 */
public enum DeviceConfigVersionInfoManager$PackageOperation { INSTALL, UPDATE, UNINSTALL }
