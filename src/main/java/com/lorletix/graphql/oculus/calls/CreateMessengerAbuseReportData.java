/*
 * Builds the input for a GraphQL mutation that files an abuse report by writing each argument
 * under its snake_case field name through the inherited put. Every setter returns the same
 * instance, so calls can be chained. No setter reads another, so any call order gives the same
 * input.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class CreateMessengerAbuseReportData extends GraphQlMutationCallInput {
    /**
     * The mutation id goes through the shared static helper rather than put, so it lands under
     * whatever key the base class uses for it. The same pattern is used in each mutation input
     * here.
     */
    public final CreateMessengerAbuseReportData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final CreateMessengerAbuseReportData setDescription(String str) {
        put("description", str);
        return this;
    }

    public final CreateMessengerAbuseReportData setImpersonatedUserId(String str) {
        put("impersonated_user_id", str);
        return this;
    }

    public final CreateMessengerAbuseReportData setMessageIds(List<String> list) {
        put("message_ids", list);
        return this;
    }

    public final CreateMessengerAbuseReportData setReason(String str) {
        put("reason", str);
        return this;
    }

    public final CreateMessengerAbuseReportData setReportee(String str) {
        put("reportee", str);
        return this;
    }

    public final CreateMessengerAbuseReportData setSessionId(String str) {
        put("session_id", str);
        return this;
    }

    public final CreateMessengerAbuseReportData setSource(String str) {
        GraphQlCallInput.putSource(str, this);
        return this;
    }

    public final CreateMessengerAbuseReportData setThread(String str) {
        put("thread", str);
        return this;
    }
}
