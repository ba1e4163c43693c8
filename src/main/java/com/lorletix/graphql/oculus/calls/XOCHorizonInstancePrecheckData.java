/*
 * Builds the input of an instance-precheck mutation. It carries app and build identity (app id,
 * version, version code, buildset), device and session ids, routing data (route URI, deeplink,
 * navigation and tracking ids), and joining options such as waitlist, reservation and a
 * minimum-CCU threshold. Most setters store one key through put. App id, device serial, actor id
 * and client mutation id instead go through static GraphQlCallInput helpers that hold their own
 * keys. Two list setters carry user ids to bring along and instances to leave out, and every
 * setter returns this so calls chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCHorizonInstancePrecheckData extends GraphQlMutationCallInput {
    /**
     * Routes through setActorIdInput, so both ways of setting the actor write the same field via
     * putActorId. The declared return type is the base class, which limits what can be chained
     * after this call.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String str) {
        setActorIdInput(str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setAdditionalUsersToJoin(List<String> list) {
        put("additional_users_to_join", list);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setAppId(String str) {
        // App id uses the shared helper instead of a literal key, while the version fields below
        // use plain keys.
        GraphQlCallInput.putAppId(str, this);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setAppVersion(String str) {
        put("app_version", str);
        return this;
    }

    /**
     * The version code is taken as a String here, whereas XOCInAppFeedbackCreateData takes its
     * binary version code as an Integer, so callers holding a number must convert it first.
     */
    public final XOCHorizonInstancePrecheckData setAppVersionCode(String str) {
        put("app_version_code", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setBuildsetId(String str) {
        put("buildset_id", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setClientSessionId(String str) {
        put("client_session_id", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setDeviceSerial(String str) {
        GraphQlCallInput.putDeviceSerial(str, this);
        return this;
    }

    /**
     * Works as the counterpart of setAdditionalUsersToJoin: one list names users to include, this
     * one names instances to leave out, and each is stored under its own key.
     */
    public final XOCHorizonInstancePrecheckData setExcludedInstances(List<String> list) {
        put("excluded_instances", list);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setHzSessionLinkId(String str) {
        put("hz_session_link_id", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setIsExternalRequest(Boolean bool) {
        put("is_external_request", bool);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setIsSpanNavigator(Boolean bool) {
        put("is_span_navigator", bool);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setJoinWaitlistIfFull(Boolean bool) {
        put("join_waitlist_if_full", bool);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setLaunchSource(String str) {
        put("launch_source", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setLobbySessionId(String str) {
        put("lobby_session_id", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setMatchSessionId(String str) {
        put("match_session_id", str);
        return this;
    }

    /**
     * Takes a boxed Integer, so the threshold is limited to Integer range, at most 2147483647.
     */
    public final XOCHorizonInstancePrecheckData setMinCcuRequired(Integer num) {
        put("min_ccu_required", num);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setNavigationId(String str) {
        put("navigation_id", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setOriginalDeeplink(String str) {
        put("original_deeplink", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setReserveSession(Boolean bool) {
        put("reserve_session", bool);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setRouteUri(String str) {
        put("route_uri", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setTargetUser(String str) {
        put("target_user", str);
        return this;
    }

    public final XOCHorizonInstancePrecheckData setTrackingId(String str) {
        put("tracking_id", str);
        return this;
    }

    /**
     * Helper-backed actor setter. Unlike setActorId, it returns the concrete type, so the full
     * chain of this class stays available after it.
     */
    public final XOCHorizonInstancePrecheckData setActorIdInput(String str) {
        GraphQlCallInput.putActorId(str, this);
        return this;
    }
}
