/*
 * Builds a mutation input from a deeplink target id and a server info string, each under its own
 * key. Actor and client mutation ids are stored through GraphQlCallInput helpers.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetMessengerCallGroupLaunchData extends GraphQlMutationCallInput {
    /**
     * Delegates to setActorIdInternal; because it returns GraphQlMutationCallInput, call it after
     * the other setters in a chain.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final SetMessengerCallGroupLaunchData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetMessengerCallGroupLaunchData setDeeplinkTargetId(String param) {
        put("deeplink_target_id", param);
        return this;
    }

    public final SetMessengerCallGroupLaunchData setServerInfoData(String param) {
        put("server_info_data", param);
        return this;
    }

    public final SetMessengerCallGroupLaunchData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
