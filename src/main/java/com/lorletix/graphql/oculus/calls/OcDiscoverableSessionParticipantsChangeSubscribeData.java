/*
 * Builds the subscription input for changes to session participants. setClientSubscriptionId_2
 * stores the id with put under a literal key. The inherited setClientSubscriptionId override
 * forwards to it, so both paths write the same key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlSubscriptionCallInput;

public final class OcDiscoverableSessionParticipantsChangeSubscribeData extends GraphQlSubscriptionCallInput {

    public final OcDiscoverableSessionParticipantsChangeSubscribeData setClientSubscriptionId_2(String clientSubscriptionId) {
        put("client_subscription_id", clientSubscriptionId);
        return this;
    }

    public final OcDiscoverableSessionParticipantsChangeSubscribeData setSessionUuid(String sessionUuid) {
        put("session_uuid", sessionUuid);
        return this;
    }

    /**
     * Returns the base GraphQlSubscriptionCallInput type. Callers who need to chain session_uuid
     * afterwards should use setClientSubscriptionId_2 instead.
     */
    @Override
    public final GraphQlSubscriptionCallInput setClientSubscriptionId(String clientSubscriptionId) {
        setClientSubscriptionId_2(clientSubscriptionId);
        return this;
    }
}
