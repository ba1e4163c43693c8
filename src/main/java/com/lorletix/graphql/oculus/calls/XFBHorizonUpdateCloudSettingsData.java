/*
 * Mutation input carrying a list of XFBHorizonCloudSettingUpdateChange entries plus event,
 * flow-session and client mutation ids. Plain fields go through put, while the client mutation id
 * and actor id use static GraphQlCallInput helpers. Setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XFBHorizonUpdateCloudSettingsData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String $super_call_prepended_actor_id) {
        setActorId_2($super_call_prepended_actor_id);
        return this;
    }

    /**
     * Each list element is a separately built change object, and the whole list is stored under
     * the single key "changes".
     */
    public final XFBHorizonUpdateCloudSettingsData setChanges(List<XFBHorizonCloudSettingUpdateChange> changes) {
        put("changes", changes);
        return this;
    }

    public final XFBHorizonUpdateCloudSettingsData setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBHorizonUpdateCloudSettingsData setEventId(String event_id) {
        put("event_id", event_id);
        return this;
    }

    public final XFBHorizonUpdateCloudSettingsData setFlowSessionId(String flow_session_id) {
        put("flow_session_id", flow_session_id);
        return this;
    }

    public final XFBHorizonUpdateCloudSettingsData setActorId_2(String actor_id) {
        GraphQlCallInput.putActorId(actor_id, this);
        return this;
    }
}
