/*
 * Assembles the input for a GraphQL mutation that launches an application into a group session,
 * putting each argument under its field name with the inherited put. Every setter returns this for
 * chaining. The actor id has two entry points. applyActorId returns the concrete type, and the
 * overridden setActorId routes through it, so callers holding only a GraphQlMutationCallInput
 * write the id the same way.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class CreateOpenFromApplicationGroupLaunchData extends GraphQlMutationCallInput {
    public final CreateOpenFromApplicationGroupLaunchData applyActorId(String str) {
        GraphQlCallInput.putActorId(str, this);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setApplication(String str) {
        put("application", str);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setCreateRoom(Boolean bool) {
        put("create_room", bool);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setDeeplinkMessageOverride(String str) {
        put("deeplink_message_override", str);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setDestinationApiName(String str) {
        put("destination_api_name", str);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setDisplayName(String str) {
        put("display_name", str);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setLobbySessionId(String str) {
        put("lobby_session_id", str);
        return this;
    }

    public final CreateOpenFromApplicationGroupLaunchData setMatchSessionId(String str) {
        put("match_session_id", str);
        return this;
    }

    /**
     * valid_for is taken as an Integer with no range check here, so any bound on it is not
     * enforced by this class.
     */
    public final CreateOpenFromApplicationGroupLaunchData setValidFor(Integer num) {
        put("valid_for", num);
        return this;
    }

    /**
     * Overrides the base setter with the base return type. It discards applyActorId's typed result
     * and returns this, which is the same object already holding the actor id.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String str) {
        applyActorId(str);
        return this;
    }
}
