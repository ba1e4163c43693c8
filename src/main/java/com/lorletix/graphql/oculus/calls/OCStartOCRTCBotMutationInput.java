/*
 * Builds the mutation input for starting a bot in a party session. Options cover audio, video,
 * mute toggling, a time to live and test user credentials. Most setters store one value with put
 * under a snake_case key. The client mutation id uses the static helper. Each setter returns this
 * so calls chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class OCStartOCRTCBotMutationInput extends GraphQlMutationCallInput {
    public final OCStartOCRTCBotMutationInput setAudio(Boolean audio) {
        put("audio", audio);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    /**
     * door_id exists only in this class; the home bot input has no such field.
     */
    public final OCStartOCRTCBotMutationInput setDoorId(String doorId) {
        put("door_id", doorId);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setPartyId(String partyId) {
        put("party_id", partyId);
        return this;
    }

    /**
     * The token and password are typed SensitiveString rather than String. That type is stored as
     * is under its key, like any other value.
     */
    public final OCStartOCRTCBotMutationInput setTestUserAccessToken(SensitiveString testUserAccessToken) {
        put("test_user_access_token", testUserAccessToken);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setTestUserId(String testUserId) {
        put("test_user_id", testUserId);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setTestUserPassword(SensitiveString testUserPassword) {
        put("test_user_password", testUserPassword);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setToggleMute(Boolean toggleMute) {
        put("toggle_mute", toggleMute);
        return this;
    }

    /**
     * The time to live is an Integer count of seconds with no range check. For example, 300 is
     * stored as 300.
     */
    public final OCStartOCRTCBotMutationInput setTtlSeconds(Integer ttlSeconds) {
        put("ttl_seconds", ttlSeconds);
        return this;
    }

    public final OCStartOCRTCBotMutationInput setVideo(Boolean video) {
        put("video", video);
        return this;
    }
}
