/*
 * Collects the arguments of one mutation through chained setters on a mutation input. Plain fields
 * go through put with literal keys. The client mutation id, source and actor id instead go through
 * static GraphQlCallInput helpers, which receive the value and this instance.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBCreateSrtJobHorizonWeelReportData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String $super_call_prepended_actor_id) {
        setActorId_2($super_call_prepended_actor_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setEntryPoint(String entry_point) {
        put("entry_point", entry_point);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setFlowSessionId(String flow_session_id) {
        put("flow_session_id", flow_session_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setReportReason(String report_reason) {
        put("report_reason", report_reason);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setSource(String source) {
        GraphQlCallInput.putSource(source, this);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setWeelId(String weel_id) {
        put("weel_id", weel_id);
        return this;
    }

    public final XFBCreateSrtJobHorizonWeelReportData setActorId_2(String actor_id) {
        GraphQlCallInput.putActorId(actor_id, this);
        return this;
    }
}
