/*
 * Builds the subscription input for updates to a shared session, keyed by session uuid and device
 * id. The subscription id is written by setClientSubscriptionId_2 with put, and the base override
 * forwards there, so both paths store it under client_subscription_id. Each setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlSubscriptionCallInput;

public final class OcDiscoverableSharedSessionUpdateSubscribeData extends GraphQlSubscriptionCallInput {
    public final OcDiscoverableSharedSessionUpdateSubscribeData setClientSubscriptionId_2(String clientSubscriptionId) {
        put("client_subscription_id", clientSubscriptionId);
        return this;
    }

    /**
     * The device id is a plain String, stored unchanged under device_id.
     */
    public final OcDiscoverableSharedSessionUpdateSubscribeData setDeviceId(String deviceId) {
        put("device_id", deviceId);
        return this;
    }

    public final OcDiscoverableSharedSessionUpdateSubscribeData setSessionUuid(String sessionUuid) {
        put("session_uuid", sessionUuid);
        return this;
    }

    /**
     * Forwards to the concrete setter. The returned reference is typed as the base class, which
     * limits chaining to base methods.
     */
    @Override
    public final GraphQlSubscriptionCallInput setClientSubscriptionId(String clientSubscriptionId) {
        setClientSubscriptionId_2(clientSubscriptionId);
        return this;
    }
}
