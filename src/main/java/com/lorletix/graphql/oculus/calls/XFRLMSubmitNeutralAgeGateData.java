/*
 * Mutation input carrying a nested birthday object plus client mutation id and actor id. Callers
 * fill an XFRLMNeutralAgeGateBirthday first and then pass it to setBirthday.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFRLMSubmitNeutralAgeGateData extends GraphQlMutationCallInput {
    /**
     * Overrides the base setter with the wider return type and forwards to setActorId_2, so both
     * entry points write the actor id the same way.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XFRLMSubmitNeutralAgeGateData setBirthday(XFRLMNeutralAgeGateBirthday v) {
        put("birthday", v);
        return this;
    }

    public final XFRLMSubmitNeutralAgeGateData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XFRLMSubmitNeutralAgeGateData setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
