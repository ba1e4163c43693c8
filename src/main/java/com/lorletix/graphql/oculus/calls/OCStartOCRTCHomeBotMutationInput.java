/*
 * Builds the mutation input for starting a home bot. It has the same fields as the bot start input
 * except door_id. Each setter stores its value under a snake_case key, or through the static
 * helper for the mutation id, and returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class OCStartOCRTCHomeBotMutationInput extends GraphQlMutationCallInput {
    public final OCStartOCRTCHomeBotMutationInput setAudio(Boolean audio) {
        put("audio", audio);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setPartyId(String partyId) {
        put("party_id", partyId);
        return this;
    }

    /**
     * The credential fields take SensitiveString, matching the other bot input, and are stored
     * unchanged.
     */
    public final OCStartOCRTCHomeBotMutationInput setTestUserAccessToken(SensitiveString testUserAccessToken) {
        put("test_user_access_token", testUserAccessToken);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setTestUserId(String testUserId) {
        put("test_user_id", testUserId);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setTestUserPassword(SensitiveString testUserPassword) {
        put("test_user_password", testUserPassword);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setToggleMute(Boolean toggleMute) {
        put("toggle_mute", toggleMute);
        return this;
    }

    /**
     * The time to live is an Integer in seconds, stored without bounds.
     */
    public final OCStartOCRTCHomeBotMutationInput setTtlSeconds(Integer ttlSeconds) {
        put("ttl_seconds", ttlSeconds);
        return this;
    }

    public final OCStartOCRTCHomeBotMutationInput setVideo(Boolean video) {
        put("video", video);
        return this;
    }
}
