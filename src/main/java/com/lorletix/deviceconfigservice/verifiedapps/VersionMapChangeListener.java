/*
 * The callback carries no data, so a listener that needs the new map must fetch it.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

/** Told when the version map has changed. */
public interface VersionMapChangeListener {
  void onVersionMapChanged();
}
