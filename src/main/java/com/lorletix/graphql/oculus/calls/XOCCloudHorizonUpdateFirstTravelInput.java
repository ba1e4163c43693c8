/*
 * Mutation input holding an app id, client mutation id and actor id, all set through shared
 * helpers. It also has two literal-key fields: a Boolean under is_js_player and a session id
 * string.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCloudHorizonUpdateFirstTravelInput extends GraphQlMutationCallInput {
    /**
     * Forwards to setActorId_2. This override returns the base type, so to keep calling this
     * class's setters afterwards, such as setSessionId, a chain needs setActorId_2 instead.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String v) {
        return setActorId_2(v);
    }

    public final XOCCloudHorizonUpdateFirstTravelInput setAppId(String v) {
        GraphQlCallInput.putAppId(v, this);
        return this;
    }

    public final XOCCloudHorizonUpdateFirstTravelInput setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    /**
     * Takes a boxed Boolean, so the parameter can also receive null as well as true or false.
     */
    public final XOCCloudHorizonUpdateFirstTravelInput setIsJsPlayer(Boolean v) {
        put("is_js_player", v);
        return this;
    }

    /**
     * The session id is stored as a plain string under session_id. The shown code does not check
     * it against the app id.
     */
    public final XOCCloudHorizonUpdateFirstTravelInput setSessionId(String v) {
        put("session_id", v);
        return this;
    }

    public final XOCCloudHorizonUpdateFirstTravelInput setActorId_2(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }
}
