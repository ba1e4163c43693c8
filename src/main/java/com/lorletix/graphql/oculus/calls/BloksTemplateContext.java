/*
 * Context sent with Bloks template requests: styles, cache state, debug and test flags, display
 * and mode flags, timing ids and nested FB Lite context, Unity properties and theme entries. Each
 * setter writes one key and returns this, so callers chain only the fields they need and leave the
 * rest unset. Boolean, Integer and Double are boxed, so null is accepted at the call.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

import java.util.List;

final public class BloksTemplateContext extends GraphQlCallInput {
    /**
     * Style names come as a list of Strings, a different key from setStyles and setStylesId.
     */
    public final BloksTemplateContext setBlacklistedStyles(List<String> valKey) {
        put("blacklisted_styles", valKey);
        return this;
    }

    public final BloksTemplateContext setBloksVersion(String valKey) {
        put("bloks_version", valKey);
        return this;
    }

    /**
     * Cache version is a String, separate from the useCachedTemplates flag, which is set on its
     * own.
     */
    public final BloksTemplateContext setCachedTemplatesVersion(String valKey) {
        put("cached_templates_version", valKey);
        return this;
    }

    public final BloksTemplateContext setDebugOverlayEnabled(Boolean valKey) {
        put("debug_overlay_enabled", valKey);
        return this;
    }

    public final BloksTemplateContext setDebugToolingMetadataToken(String valKey) {
        put("debug_tooling_metadata_token", valKey);
        return this;
    }

    public final BloksTemplateContext setExtraData(String valKey) {
        put("extra_data", valKey);
        return this;
    }

    /**
     * The FB Lite context is a nested input stored whole under "fblite_context".
     */
    public final BloksTemplateContext setFbliteContext(NTFBLiteClientContext valKey) {
        put("fblite_context", valKey);
        return this;
    }

    /**
     * Each list element is a UnityProperty input.
     */
    public final BloksTemplateContext setFbliteUnityProperties(List<UnityProperty> valKey) {
        put("fblite_unity_properties", valKey);
        return this;
    }

    public final BloksTemplateContext setInFreeMode(Boolean valKey) {
        put("in_free_mode", valKey);
        return this;
    }

    public final BloksTemplateContext setIsDataSavingsModeActive(Boolean valKey) {
        put("is_data_savings_mode_active", valKey);
        return this;
    }

    public final BloksTemplateContext setIsE2eTest(Boolean valKey) {
        put("is_e2e_test", valKey);
        return this;
    }

    public final BloksTemplateContext setIsFlipperEnabled(Boolean valKey) {
        put("is_flipper_enabled", valKey);
        return this;
    }

    public final BloksTemplateContext setIsPushOn(Boolean valKey) {
        put("is_push_on", valKey);
        return this;
    }

    /**
     * Cache contents are a list of String entries stored as one value.
     */
    public final BloksTemplateContext setJsCacheContents(List<String> valKey) {
        put("js_cache_contents", valKey);
        return this;
    }

    public final BloksTemplateContext setPerfDebugOverlayEnabled(Boolean valKey) {
        put("perf_debug_overlay_enabled", valKey);
        return this;
    }

    /**
     * Pixel ratio is a Double, so fractional ratios fit.
     */
    public final BloksTemplateContext setPixelRatio(Double valKey) {
        put("pixel_ratio", valKey);
        return this;
    }

    public final BloksTemplateContext setStyles(List<String> valKey) {
        put("styles", valKey);
        return this;
    }

    public final BloksTemplateContext setStylesId(String valKey) {
        put("styles_id", valKey);
        return this;
    }

    public final BloksTemplateContext setSurface(String valKey) {
        put("surface", valKey);
        return this;
    }

    /**
     * Theme parameters are a list of BloksThemeTemplateContext inputs, each naming a design system
     * with its values.
     */
    public final BloksTemplateContext setThemeParams(List<BloksThemeTemplateContext> valKey) {
        put("theme_params", valKey);
        return this;
    }

    /**
     * Join id is a String, while the marker id below is an Integer, and they go under separate
     * keys.
     */
    public final BloksTemplateContext setTtrcJoinId(String valKey) {
        put("ttrc_join_id", valKey);
        return this;
    }

    public final BloksTemplateContext setTtrcMarkerId(Integer valKey) {
        put("ttrc_marker_id", valKey);
        return this;
    }

    public final BloksTemplateContext setUseCachedTemplates(Boolean valKey) {
        put("use_cached_templates", valKey);
        return this;
    }

    public final BloksTemplateContext setUsingWhiteNavbar(Boolean valKey) {
        put("using_white_navbar", valKey);
        return this;
    }
}
