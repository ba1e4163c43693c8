/*
 * Builds a mutation input that carries a login URL together with its domain, a caller app id and a
 * client session id. The URL is not a plain string: it is a SensitiveString input, filled through
 * setSensitiveStringValue and then attached here, so it nests one level down under login_url.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SendURLToTwilightData extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final SendURLToTwilightData setCallerAppId(String param) {
        put("caller_app_id", param);
        return this;
    }

    public final SendURLToTwilightData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SendURLToTwilightData setClientSessionId(String param) {
        put("client_session_id", param);
        return this;
    }

    public final SendURLToTwilightData setDomain(String param) {
        put("domain", param);
        return this;
    }

    /**
     * Requires a SensitiveString built beforehand; passing the bare URL text does not compile.
     */
    public final SendURLToTwilightData setLoginUrl(SensitiveString param) {
        put("login_url", param);
        return this;
    }

    public final SendURLToTwilightData setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
