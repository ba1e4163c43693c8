/*
 * Names both sides of a join request as separate string keys, requester_id and recipient_id. Actor
 * and client mutation ids are stored through GraphQlCallInput helpers, and every setter returns
 * this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class RequestToJoinParams extends GraphQlMutationCallInput {
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final GraphQlMutationCallInput setActorId(String param) {
        setActorIdInternal(param);
        return this;
    }

    public final RequestToJoinParams setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RequestToJoinParams setRecipientId(String param) {
        put("recipient_id", param);
        return this;
    }

    public final RequestToJoinParams setRequesterId(String param) {
        put("requester_id", param);
        return this;
    }

    /**
     * Returns the concrete type, so unlike setActorId it can sit anywhere in a chain; setActorId
     * routes here.
     */
    public final RequestToJoinParams setActorIdInternal(String param) {
        GraphQlCallInput.putActorId(param, this);
        return this;
    }
}
