/*
 * Collects the arguments of one mutation through chained setters that each return this. Plain
 * fields are strings or a string list stored by put under literal keys. The client mutation id,
 * source and actor id are routed through static GraphQlCallInput helpers, so their keys come from
 * that class rather than from this file. No setter validates or depends on another.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XFBCreateSrtJobHorizonWorldReportData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String $super_call_prepended_actor_id) {
        setActorId_2($super_call_prepended_actor_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setApplicationId(String application_id) {
        put("application_id", application_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setEntryPoint(String entry_point) {
        put("entry_point", entry_point);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setEventId(String event_id) {
        put("event_id", event_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setFlowSessionId(String flow_session_id) {
        put("flow_session_id", flow_session_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setInstanceId(String instance_id) {
        put("instance_id", instance_id);
        return this;
    }

    /**
     * The single token and the token list are stored under separate keys. Setting both records
     * both, and nothing here reconciles them.
     */
    public final XFBCreateSrtJobHorizonWorldReportData setReportEvidenceOpaqueToken(String report_evidence_opaque_token) {
        put("report_evidence_opaque_token", report_evidence_opaque_token);
        return this;
    }

    /**
     * The list is passed to put as given, element type String.
     */
    public final XFBCreateSrtJobHorizonWorldReportData setReportEvidenceOpaqueTokens(List<String> report_evidence_opaque_tokens) {
        put("report_evidence_opaque_tokens", report_evidence_opaque_tokens);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setReportReason(String report_reason) {
        put("report_reason", report_reason);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setSessionId(String session_id) {
        put("session_id", session_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setSource(String source) {
        // Uses the shared helper instead of put, so the stored key is chosen by GraphQlCallInput.
        GraphQlCallInput.putSource(source, this);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setWorldId(String world_id) {
        put("world_id", world_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWorldReportData setActorId_2(String actor_id) {
        GraphQlCallInput.putActorId(actor_id, this);
        return this;
    }
}
