/*
 * Mutation input with a request id string and a client mutation id. Unlike
 * XOCCancelYouthSocialConnectionPendingRequestData, it has no actor id setters.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCancelYouthSocialConnectionRequestData extends GraphQlMutationCallInput {
    public final XOCCancelYouthSocialConnectionRequestData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }

    public final XOCCancelYouthSocialConnectionRequestData setYouthSocialConnectionRequestId(String v) {
        put("youth_social_connection_request_id", v);
        return this;
    }
}
