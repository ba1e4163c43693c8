/*
 * Builds a consent mutation input. The app id and client mutation id are stored by
 * GraphQlCallInput helpers, while the consent state, type, device id and three time fields are
 * stored under literal keys. Actor ids route from setActorId to setActorIdInternal, and all
 * setters return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetRlAppConsentData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    /**
     * Unlike the plain fields, the app id key is chosen by the putAppId helper, not written here.
     */
    public final SetRlAppConsentData setAppId(String param) {
        GraphQlCallInput.putAppId(param, this);
        return this;
    }

    public final SetRlAppConsentData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetRlAppConsentData setConsentDecisionTime(String param) {
        put("consent_decision_time", param);
        return this;
    }

    public final SetRlAppConsentData setConsentState(String param) {
        put("consent_state", param);
        return this;
    }

    /**
     * Milliseconds are passed as a String, not a number, so the caller converts first: a window of
     * 30000 ms is passed as "30000".
     */
    public final SetRlAppConsentData setEmbargoWindowMs(String param) {
        put("embargo_window_ms", param);
        return this;
    }

    public final SetRlAppConsentData setGrantTimeMs(String param) {
        put("grant_time_ms", param);
        return this;
    }

    public final SetRlAppConsentData setPigeonDeviceId(String param) {
        put("pigeon_device_id", param);
        return this;
    }

    public final SetRlAppConsentData setType(String param) {
        put("type", param);
        return this;
    }

    public final SetRlAppConsentData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
