/*
 * Four constants naming where a value came from.
 */
package com.lorletix.deviceconfigclient;

public enum Source {
    CACHED, SERVICE_GET, DEFAULT_VALUE, SERVICE_FETCH
}
