/*
 * Builds the input for a mutation that negotiates an SDP session for a cloud-streamed app. It
 * carries the SDP offer and payload, device and screen details, decoder and network info, a host
 * override, and many Boolean switches for prewarm, reallocation, remix and player modes. Every
 * setter writes one value and returns this, so a request is built by one chain of calls in any
 * order. Actor id, app id and client mutation id are passed to static helpers on GraphQlCallInput,
 * and all other fields use put with a literal snake_case key. Three fields take nested inputs: a
 * list of XFBHCPClientDecoderCodecInfo, one XFBHCPClientNetworkInfo and one XFBCloudHostOverride.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XFBCloudHorizonNegotiateSDPInput extends GraphQlMutationCallInput {
    /**
     * Overrides the base setter, which must return GraphQlMutationCallInput, and forwards to
     * setActorId_2 so both entry points write the actor id the same way.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String actorId) {
        setActorId_2(actorId);
        return this;
    }

    /**
     * allow_prewarm_override is its own flag, independent of is_prewarm_playtest and
     * is_world_prewarm_playtest below, and setting one changes none of the others.
     */
    public final XFBCloudHorizonNegotiateSDPInput setAllowPrewarmOverride(Boolean allowPrewarmOverride) {
        put("allow_prewarm_override", allowPrewarmOverride);
        return this;
    }

    /**
     * Unlike the other fields, app id goes through GraphQlCallInput.putAppId
     * rather than a put with a key written here. XFBCloudHorizonQueueStatusInput does the same.
     */
    public final XFBCloudHorizonNegotiateSDPInput setAppId(String appId) {
        GraphQlCallInput.putAppId(appId, this);
        return this;
    }

    /**
     * cgkeyboard and cglanguage keep their keys as written, with no underscore; the key string,
     * not the method name, is what put receives.
     */
    public final XFBCloudHorizonNegotiateSDPInput setCgkeyboard(String cgkeyboard) {
        put("cgkeyboard", cgkeyboard);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setCglanguage(String cglanguage) {
        put("cglanguage", cglanguage);
        return this;
    }

    /**
     * Takes a list of XFBHCPClientDecoderCodecInfo inputs and puts the list itself as one value.
     */
    public final XFBCloudHorizonNegotiateSDPInput setClientDecoderInfo(List<XFBHCPClientDecoderCodecInfo> clientDecoderInfo) {
        put("client_decoder_info", clientDecoderInfo);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setClientMutationId(String clientMutationId) {
        GraphQlCallInput.putClientMutationId(clientMutationId, this);
        return this;
    }

    /**
     * Nests a single XFBHCPClientNetworkInfo input object under client_network_info.
     */
    public final XFBCloudHorizonNegotiateSDPInput setClientNetworkInfo(XFBHCPClientNetworkInfo clientNetworkInfo) {
        put("client_network_info", clientNetworkInfo);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setCloudBinaryId(String cloudBinaryId) {
        put("cloud_binary_id", cloudBinaryId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setCloudGameId(String cloudGameId) {
        put("cloud_game_id", cloudGameId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setContextSourceId(String contextSourceId) {
        put("context_source_id", contextSourceId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setDisableReconnect(Boolean disableReconnect) {
        put("disable_reconnect", disableReconnect);
        return this;
    }

    /**
     * dpi, screen_height, screen_width and silent_retry are boxed Integer values, so a caller can
     * pass null, and no range is checked here.
     */
    public final XFBCloudHorizonNegotiateSDPInput setDpi(Integer dpi) {
        put("dpi", dpi);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setEntryPoint(String entryPoint) {
        put("entry_point", entryPoint);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setForceLandscape(Boolean forceLandscape) {
        put("force_landscape", forceLandscape);
        return this;
    }

    /**
     * gamepad_present and touch_present take String arguments, unlike the Boolean flags in this
     * class, and are put without conversion.
     */
    public final XFBCloudHorizonNegotiateSDPInput setGamepadPresent(String gamepadPresent) {
        put("gamepad_present", gamepadPresent);
        return this;
    }

    /**
     * gk_disable and gk_enable are two separate string keys, and nothing here stops both being set
     * in one request.
     */
    public final XFBCloudHorizonNegotiateSDPInput setGkDisable(String gkDisable) {
        put("gk_disable", gkDisable);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setGkEnable(String gkEnable) {
        put("gk_enable", gkEnable);
        return this;
    }

    /**
     * Nests an XFBCloudHostOverride object, itself built with chaining setters for host, port,
     * cluster and targets.
     */
    public final XFBCloudHorizonNegotiateSDPInput setHostOverride(XFBCloudHostOverride hostOverride) {
        put("host_override", hostOverride);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsCathode(Boolean isCathode) {
        put("is_cathode", isCathode);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsHsrWorlds(Boolean isHsrWorlds) {
        put("is_hsr_worlds", isHsrWorlds);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsJsPlayer(Boolean isJsPlayer) {
        put("is_js_player", isJsPlayer);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsMrPrototype(Boolean isMrPrototype) {
        put("is_mr_prototype", isMrPrototype);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsPassiveInstance(Boolean isPassiveInstance) {
        put("is_passive_instance", isPassiveInstance);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsPrewarmPlaytest(Boolean isPrewarmPlaytest) {
        put("is_prewarm_playtest", isPrewarmPlaytest);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsSharedCloudApp(Boolean isSharedCloudApp) {
        put("is_shared_cloud_app", isSharedCloudApp);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setIsWorldPrewarmPlaytest(Boolean isWorldPrewarmPlaytest) {
        put("is_world_prewarm_playtest", isWorldPrewarmPlaytest);
        return this;
    }

    /**
     * mobile_app_id and mobile_app_version are plain strings put under their own keys, separate
     * from the app id set through putAppId.
     */
    public final XFBCloudHorizonNegotiateSDPInput setMobileAppId(String mobileAppId) {
        put("mobile_app_id", mobileAppId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setMobileAppVersion(String mobileAppVersion) {
        put("mobile_app_version", mobileAppVersion);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setPayload(String payload) {
        put("payload", payload);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setPlayableAdTrackingCodes(String playableAdTrackingCodes) {
        put("playable_ad_tracking_codes", playableAdTrackingCodes);
        return this;
    }

    /**
     * preallocate and reallocate are independent Boolean keys, and this class does not enforce
     * that only one is set.
     */
    public final XFBCloudHorizonNegotiateSDPInput setPreallocate(Boolean preallocate) {
        put("preallocate", preallocate);
        return this;
    }

    /**
     * qpl_join_id and qpl_request_id are separate string ids, each put under its own key.
     */
    public final XFBCloudHorizonNegotiateSDPInput setQplJoinId(String qplJoinId) {
        put("qpl_join_id", qplJoinId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setQplRequestId(String qplRequestId) {
        put("qpl_request_id", qplRequestId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setReallocate(Boolean reallocate) {
        put("reallocate", reallocate);
        return this;
    }

    /**
     * The remix fields (container, conversation, release channel, resume flag and world id) are
     * set one by one, and no setter here fills the others.
     */
    public final XFBCloudHorizonNegotiateSDPInput setRemixContainerId(String remixContainerId) {
        put("remix_container_id", remixContainerId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setRemixConversationId(String remixConversationId) {
        put("remix_conversation_id", remixConversationId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setRemixReleaseChannel(String remixReleaseChannel) {
        put("remix_release_channel", remixReleaseChannel);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setRemixResume(Boolean remixResume) {
        put("remix_resume", remixResume);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setRemixWorldId(String remixWorldId) {
        put("remix_world_id", remixWorldId);
        return this;
    }

    /**
     * run_id and session_id are distinct string keys, each with its own setter.
     */
    public final XFBCloudHorizonNegotiateSDPInput setRunId(String runId) {
        put("run_id", runId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setScreenHeight(Integer screenHeight) {
        put("screen_height", screenHeight);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setScreenWidth(Integer screenWidth) {
        put("screen_width", screenWidth);
        return this;
    }

    /**
     * The SDP offer goes in as one string under sdp_offer, and payload above is a separate key.
     */
    public final XFBCloudHorizonNegotiateSDPInput setSdpOffer(String sdpOffer) {
        put("sdp_offer", sdpOffer);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setSessionId(String sessionId) {
        put("session_id", sessionId);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setSilentRetry(Integer silentRetry) {
        put("silent_retry", silentRetry);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setTouchPresent(String touchPresent) {
        put("touch_present", touchPresent);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setVideoFormat(String videoFormat) {
        put("video_format", videoFormat);
        return this;
    }

    public final XFBCloudHorizonNegotiateSDPInput setWasEnqueued(Boolean wasEnqueued) {
        put("was_enqueued", wasEnqueued);
        return this;
    }

    /**
     * Returns this class's type, so chains that set the actor id keep access to the setters above;
     * it passes the id to GraphQlCallInput.putActorId.
     */
    public final XFBCloudHorizonNegotiateSDPInput setActorId_2(String actorId) {
        GraphQlCallInput.putActorId(actorId, this);
        return this;
    }
}
