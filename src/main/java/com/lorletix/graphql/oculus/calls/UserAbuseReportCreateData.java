/*
 * Assembles the arguments for creating a user abuse report: who reports whom, in which app and
 * session, a category, reason and description, and consent and evidence flags. Actor id, client
 * mutation id and source go through shared static helpers, and every other argument is put under a
 * literal key. Each setter returns this, so a report can be built in a single chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserAbuseReportCreateData extends GraphQlMutationCallInput {
    /**
     * Overridden so that it returns this class, which keeps the chain typed.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final UserAbuseReportCreateData setActorId(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    public final UserAbuseReportCreateData setApplicationId(String value) {
        put("application_id", value);
        return this;
    }

    public final UserAbuseReportCreateData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserAbuseReportCreateData setDescription(String value) {
        put("description", value);
        return this;
    }

    public final UserAbuseReportCreateData setEntrypoint(String value) {
        put("entrypoint", value);
        return this;
    }

    public final UserAbuseReportCreateData setExpectsEvidence(Boolean value) {
        put("expects_evidence", value);
        return this;
    }

    /**
     * impersonated_user_id, reportee_id and the actor id are separate arguments; all three are
     * plain strings and none is checked against the others here.
     */
    public final UserAbuseReportCreateData setImpersonatedUserId(String value) {
        put("impersonated_user_id", value);
        return this;
    }

    /**
     * The category can be given as an id or as an encrypted string. Both keys are put
     * independently, and nothing here forces a choice between them.
     */
    public final UserAbuseReportCreateData setReportCategoryEncryptedString(String value) {
        put("report_category_encrypted_string", value);
        return this;
    }

    public final UserAbuseReportCreateData setReportCategoryId(String value) {
        put("report_category_id", value);
        return this;
    }

    public final UserAbuseReportCreateData setReportReason(String value) {
        put("report_reason", value);
        return this;
    }

    public final UserAbuseReportCreateData setReporteeId(String value) {
        put("reportee_id", value);
        return this;
    }

    public final UserAbuseReportCreateData setReporterEmailConsent(Boolean value) {
        put("reporter_email_consent", value);
        return this;
    }

    public final UserAbuseReportCreateData setSessionId(String value) {
        put("session_id", value);
        return this;
    }

    public final UserAbuseReportCreateData setSource(String value) {
        GraphQlCallInput.putSource(value, this);
        return this;
    }
}
