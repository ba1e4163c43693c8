/*
 * Builds the input for a mutation about cloud queue status, keyed by a cloud game id and a session
 * id. Actor id, app id and client mutation id go through static helpers on GraphQlCallInput, as in
 * XFBCloudHorizonNegotiateSDPInput. The other two fields use put with literal keys, and every
 * setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBCloudHorizonQueueStatusInput extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        setActorId_2(actorId);
        return this;
    }

    public final XFBCloudHorizonQueueStatusInput setAppId(String appId) {
        GraphQlCallInput.putAppId(appId, this);
        return this;
    }

    public final XFBCloudHorizonQueueStatusInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final XFBCloudHorizonQueueStatusInput setCloudGameId(String cloudGameId) {
        put("cloud_game_id", cloudGameId);
        return this;
    }

    public final XFBCloudHorizonQueueStatusInput setSessionId(String sessionId) {
        put("session_id", sessionId);
        return this;
    }

    public final XFBCloudHorizonQueueStatusInput setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
