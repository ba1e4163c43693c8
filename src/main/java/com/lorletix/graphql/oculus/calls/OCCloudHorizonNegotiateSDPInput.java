/*
 * Builds the mutation input for negotiating an SDP session for a cloud stream. Most setters store
 * one value under a snake_case key with put and return this. The actor id, app id and client
 * mutation id instead go through static helpers on GraphQlCallInput, so those keys are not visible
 * here. The actor id has two setters: the inherited override and setActorId_2, which does the real
 * work.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class OCCloudHorizonNegotiateSDPInput extends GraphQlMutationCallInput {
    /**
     * The override forwards to setActorId_2, so both entry points store the actor id the same way.
     * Its return type is the base GraphQlMutationCallInput, so chaining straight after it reaches
     * only base methods unless the result is cast.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String actorId) {
        setActorId_2(actorId);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setAppId(String appId) {
        // Routes through putAppId rather than put, so no key string appears
        // here.
        GraphQlCallInput.putAppId(appId, this);
        return this;
    }

    /**
     * Mutation id handling is shared through the static helper rather than a literal key.
     */
    public final OCCloudHorizonNegotiateSDPInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setCloudBinaryId(String cloudBinaryId) {
        put("cloud_binary_id", cloudBinaryId);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setCloudGameId(String cloudGameId) {
        put("cloud_game_id", cloudGameId);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setContextSourceId(String contextSourceId) {
        put("context_source_id", contextSourceId);
        return this;
    }

    /**
     * Screen density is stored as an Integer with no range check.
     */
    public final OCCloudHorizonNegotiateSDPInput setDpi(Integer dpi) {
        put("dpi", dpi);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setEntryPoint(String entryPoint) {
        put("entry_point", entryPoint);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setForceLandscape(Boolean forceLandscape) {
        put("force_landscape", forceLandscape);
        return this;
    }

    /**
     * Gamepad presence is a String here, not a Boolean. Any text passed in is stored unchanged.
     */
    public final OCCloudHorizonNegotiateSDPInput setGamepadPresent(String gamepadPresent) {
        put("gamepad_present", gamepadPresent);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setGkEnable(String gkEnable) {
        put("gk_enable", gkEnable);
        return this;
    }

    /**
     * The host override is a nested input object stored under one key.
     */
    public final OCCloudHorizonNegotiateSDPInput setHostOverride(XOCOCCloudHorizonHostOverride hostOverride) {
        put("host_override", hostOverride);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setIsJsPlayer(Boolean isJsPlayer) {
        put("is_js_player", isJsPlayer);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setIsPrewarmPlaytest(Boolean isPrewarmPlaytest) {
        put("is_prewarm_playtest", isPrewarmPlaytest);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setMobileAppId(String mobileAppId) {
        put("mobile_app_id", mobileAppId);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setMobileAppVersion(String mobileAppVersion) {
        put("mobile_app_version", mobileAppVersion);
        return this;
    }

    /**
     * Both payload and sdp_offer take raw Strings. Nothing here parses or validates them.
     */
    public final OCCloudHorizonNegotiateSDPInput setPayload(String payload) {
        put("payload", payload);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setPlayableAdTrackingCodes(String playableAdTrackingCodes) {
        put("playable_ad_tracking_codes", playableAdTrackingCodes);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setRunId(String runId) {
        put("run_id", runId);
        return this;
    }

    /**
     * Height and width are separate Integers with no check that they are positive. For example,
     * 1080 and 1920 are stored as two independent keys.
     */
    public final OCCloudHorizonNegotiateSDPInput setScreenHeight(Integer screenHeight) {
        put("screen_height", screenHeight);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setScreenWidth(Integer screenWidth) {
        put("screen_width", screenWidth);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setSdpOffer(String sdpOffer) {
        put("sdp_offer", sdpOffer);
        return this;
    }

    public final OCCloudHorizonNegotiateSDPInput setSessionId(String sessionId) {
        put("session_id", sessionId);
        return this;
    }

    /**
     * Silent retry is an Integer, not a flag, so a caller passes a number, such as 2, rather than
     * true or false.
     */
    public final OCCloudHorizonNegotiateSDPInput setSilentRetry(Integer silentRetry) {
        put("silent_retry", silentRetry);
        return this;
    }

    /**
     * Like gamepad_present, touch presence is a String.
     */
    public final OCCloudHorizonNegotiateSDPInput setTouchPresent(String touchPresent) {
        put("touch_present", touchPresent);
        return this;
    }

    /**
     * Returns the concrete type, so chaining keeps access to this class's setters. Both actor id
     * paths end in putActorId.
     */
    public final OCCloudHorizonNegotiateSDPInput setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
