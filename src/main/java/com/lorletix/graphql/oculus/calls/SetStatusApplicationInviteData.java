/*
 * Builds a mutation input that assigns a status string to one application invite id. The client
 * mutation id is stored by a GraphQlCallInput helper, and the setters return this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetStatusApplicationInviteData extends GraphQlMutationCallInput {
    public final SetStatusApplicationInviteData setApplicationInviteId(String param) {
        put("application_invite_id", param);
        return this;
    }

    public final SetStatusApplicationInviteData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetStatusApplicationInviteData setStatus(String param) {
        put("status", param);
        return this;
    }
}
