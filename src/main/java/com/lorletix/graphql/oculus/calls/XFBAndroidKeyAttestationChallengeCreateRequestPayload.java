/*
 * Builds the input for a mutation that requests an Android key attestation challenge, carrying a
 * device id and a key hash. Actor id and client mutation id go to static helpers on
 * GraphQlCallInput rather than to put with a key written here, and every setter returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBAndroidKeyAttestationChallengeCreateRequestPayload extends GraphQlMutationCallInput {
    /**
     * The override keeps the base-class return type GraphQlMutationCallInput, so chain through
     * setActorId_2 to keep this class's setters in reach.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        setActorId_2(actorId);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeCreateRequestPayload setAppScopedDeviceId(String appScopedDeviceId) {
        put("app_scoped_device_id", appScopedDeviceId);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeCreateRequestPayload setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeCreateRequestPayload setKeyHash(String keyHash) {
        put("key_hash", keyHash);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeCreateRequestPayload setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
