/*
 * Builds the input for a mutation that validates an Android key attestation challenge from string
 * fields: device id, key hash, certificate chain, challenge nonce and signed nonce. Setters chain
 * by returning this, and actor id and client mutation id go through GraphQlCallInput's static
 * helpers rather than a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBAndroidKeyAttestationChallengeValidateRequestPayload extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        // Delegates to setActorId_2 so both actor-id setters write through the same putActorId
        // call.
        setActorId_2(actorId);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setAppScopedDeviceId(String appScopedDeviceId) {
        put("app_scoped_device_id", appScopedDeviceId);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setCertificateChain(String certificateChain) {
        put("certificate_chain", certificateChain);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setChallengeNonce(String challengeNonce) {
        put("challenge_nonce", challengeNonce);
        return this;
    }

    /**
     * The nonce and its signed form are separate keys, and each setter writes only its own, so
     * either can be set without the other.
     */
    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setChallengeNonceSigned(String challengeNonceSigned) {
        put("challenge_nonce_signed", challengeNonceSigned);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setKeyHash(String keyHash) {
        put("key_hash", keyHash);
        return this;
    }

    public final XFBAndroidKeyAttestationChallengeValidateRequestPayload setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
