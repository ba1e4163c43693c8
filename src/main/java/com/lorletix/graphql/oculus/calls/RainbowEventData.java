/*
 * Gathers the fields of one survey event mutation: string identifiers and labels, a list of
 * SurveyContextData entries and an Integer device time, each put under its own key. Setters return
 * this for chaining. The actor id and client mutation id go through static GraphQlCallInput
 * helpers, which choose their own keys instead of a literal written here.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class RainbowEventData extends GraphQlMutationCallInput {
    /**
     * Overrides the parent setter and forwards to setActorIdInternal. Its declared return type is
     * GraphQlMutationCallInput, so a chain continued after it sees only the parent's methods
     * unless the result is cast back.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final RainbowEventData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RainbowEventData setContext(List<SurveyContextData> param) {
        put("context", param);
        return this;
    }

    public final RainbowEventData setCoreEvent(String param) {
        put("core_event", param);
        return this;
    }

    /**
     * Stored as a 32-bit Integer, so the value must fit within Integer.MAX_VALUE, 2147483647.
     */
    public final RainbowEventData setDeviceTime(Integer param) {
        put("device_time", param);
        return this;
    }

    public final RainbowEventData setImpressionEvent(String param) {
        put("impression_event", param);
        return this;
    }

    public final RainbowEventData setResponseId(String param) {
        put("response_id", param);
        return this;
    }

    public final RainbowEventData setSurveyDeliveryChannel(String param) {
        put("survey_delivery_channel", param);
        return this;
    }

    public final RainbowEventData setSurveyId(String param) {
        put("survey_id", param);
        return this;
    }

    public final RainbowEventData setSurveyRenderingEngine(String param) {
        put("survey_rendering_engine", param);
        return this;
    }

    public final RainbowEventData setTessaSessionId(String param) {
        put("tessa_session_id", param);
        return this;
    }

    public final RainbowEventData setUxMode(String param) {
        put("ux_mode", param);
        return this;
    }

    public final RainbowEventData setUxPhase(String param) {
        put("ux_phase", param);
        return this;
    }

    public final RainbowEventData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
