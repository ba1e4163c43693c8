/*
 * Nested rich presence input, passed whole into XOCPresenceHeartbeatInput.setRichPresenceOptions.
 * Each chainable setter stores its String, Integer or Boolean under a fixed snake_case key as
 * given. No setter checks that start and end times, or current and max capacity, agree with each
 * other.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class XOCRichPresenceOptions extends GraphQlCallInput {
    public final XOCRichPresenceOptions setApiName(String value) {
        put("api_name", value);
        return this;
    }

    public final XOCRichPresenceOptions setCurrentCapacity(Integer value) {
        put("current_capacity", value);
        return this;
    }

    public final XOCRichPresenceOptions setDeeplinkMessageOverride(String value) {
        put("deeplink_message_override", value);
        return this;
    }

    /**
     * Times are Integer here, so any value must fit in 32 bits before it is passed in.
     */
    public final XOCRichPresenceOptions setEndTime(Integer value) {
        put("end_time", value);
        return this;
    }

    public final XOCRichPresenceOptions setExtraContext(String value) {
        put("extra_context", value);
        return this;
    }

    public final XOCRichPresenceOptions setIsJoinable(Boolean value) {
        put("is_joinable", value);
        return this;
    }

    public final XOCRichPresenceOptions setLobbySessionId(String value) {
        put("lobby_session_id", value);
        return this;
    }

    public final XOCRichPresenceOptions setMatchSessionId(String value) {
        put("match_session_id", value);
        return this;
    }

    /**
     * Nothing compares this with current_capacity. A current of 5 with a max of 4 is stored
     * unchanged.
     */
    public final XOCRichPresenceOptions setMaxCapacity(Integer value) {
        put("max_capacity", value);
        return this;
    }

    public final XOCRichPresenceOptions setStartTime(Integer value) {
        put("start_time", value);
        return this;
    }
}
