package com.lorletix.deviceconfigclient;

// Status for a subscribe call: "just subscribing" when a subscribe has just been started,
// "already subscribing" when a subscribe is in flight, and "succeeded" when it has already
// succeeded subscribing.
public enum SubscribeState$SubscribeCallStatus {
    JustSubscribing,
    AlreadySubscribing,
    /**
     * Returned only by setSubscribeCalled. setResubscribeStarted restarts instead.
     */
    Succeeded;
}
