/*
 * Batches a list of XFBAttributionEventData entries with a user id and a log_only flag into one
 * mutation input, and each entry is built separately before the list is attached. Static helpers
 * of GraphQlCallInput store the actor and client mutation ids.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class ReportAttributionEventsData extends GraphQlMutationCallInput {
    /**
     * Behaves like setActorIdInternal except for its parent return type, which ends a typed setter
     * chain.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final ReportAttributionEventsData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final ReportAttributionEventsData setEvents(List<XFBAttributionEventData> param) {
        put("events", param);
        return this;
    }

    public final ReportAttributionEventsData setLogOnly(Boolean param) {
        put("log_only", param);
        return this;
    }

    public final ReportAttributionEventsData setUserId(String param) {
        put("user_id", param);
        return this;
    }

    public final ReportAttributionEventsData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
