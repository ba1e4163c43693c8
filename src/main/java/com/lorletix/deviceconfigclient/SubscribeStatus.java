package com.lorletix.deviceconfigclient;

public enum SubscribeStatus {
    UNSUBSCRIBED,
    /*
     * If a subscribe is called on a config while a subscribe is already in-flight, the later call
     * will be immediately deduped.
     */
    SUBSCRIBING,
    /**
     * Only setResubscribeStarted or reset moves the status out of this state.
     */
    SUCCEEDED
}
