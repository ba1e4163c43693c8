// Stand-in for the config service client's change listener (OS service client, not in the project).
package com.facebook.mobileconfigservice.client.interfaces;

/** Told the name of a config whose values changed on the service. */
public interface IMobileConfigChangeListener {
    void onConfigChanged(String configName);
}
