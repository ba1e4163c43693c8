/*
 * Passes subscribe events from the underlying config client to the SubscribeState it was built
 * with. Each event goes to a SubscribeState method that copies the registered callbacks and
 * invokes them while holding the removal lock.
 */
package com.lorletix.deviceconfigclient;

public final class SubscribeState$MainDeviceConfigCallback extends DeviceConfigCallback {
    public final SubscribeState subscribeState;

    public SubscribeState$MainDeviceConfigCallback(final SubscribeState subscribeState) {
        super();
        this.subscribeState = subscribeState;
    }

    @Override
    public final void onFailure(final String failureMessage) {
        // Failures reach registered callbacks only while the config has succeeded at most once.
        // Once a later resubscribe success raises the count to 2, subsequent failures are dropped.
        if (this.subscribeState.getSucceededCount() <= 1) {
            this.subscribeState.executeOnFailureCallbacksUnderRemovalLock(failureMessage);
        }
    }

    @Override
    public final DeviceConfigCallback$ParamChangedResult onParamChanged(final String paramName, final Object oldValue, final Object newValue) {
        return this.subscribeState.executeOnParamChangedCallbacksUnderRemovalLock(paramName, oldValue, newValue);
    }

    @Override
    public final void onSuccess() {
        // setSuccessSubscribeStatus is true only on a SUBSCRIBING to SUCCEEDED move, and that move
        // bumps the count. So callbacks hear only the first success (count 1), and later
        // resubscribe successes are silent.
        if (this.subscribeState.setSuccessSubscribeStatus() && this.subscribeState.getSucceededCount() <= 1) {
            this.subscribeState.executeOnSuccessCallbacksUnderRemovalLock();
        }
        // This runs on every onSuccess, including skipped ones. Each temporary callback runs once
        // because the list is cleared as it is taken.
        for (final Runnable temporaryCallback : this.subscribeState.getAndClearTemporaryCallbacksOnSuccess()) {
            temporaryCallback.run();
        }
    }

    @Override
    public final void onParamChanged(final String paramName) {
        this.subscribeState.executeSingleArgOnParamChangedCallbacksUnderRemovalLock(paramName);
    }
}
