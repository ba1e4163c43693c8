/*
 * Carries two advertiser identifier strings, adid and idfa, each under its own key. Static
 * GraphQlCallInput helpers store the actor and client mutation ids, and the setters chain by
 * returning this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class ReportAdvertiserIDData extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorIdInternal; because it returns the parent type, call it last in a chain.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final ReportAdvertiserIDData setAdid(String param) {
        put("adid", param);
        return this;
    }

    public final ReportAdvertiserIDData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final ReportAdvertiserIDData setIdfa(String param) {
        put("idfa", param);
        return this;
    }

    public final ReportAdvertiserIDData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
