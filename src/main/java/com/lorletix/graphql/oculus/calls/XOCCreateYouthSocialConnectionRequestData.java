/*
 * Builds mutation input that relates an owner, a requestor and a target under a connection type,
 * all passed as plain strings. Each setter stores its value under a fixed key and returns this, so
 * calls chain.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCCreateYouthSocialConnectionRequestData extends GraphQlMutationCallInput {
    public final XOCCreateYouthSocialConnectionRequestData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final XOCCreateYouthSocialConnectionRequestData setOwner(String str) {
        put("owner", str);
        return this;
    }

    public final XOCCreateYouthSocialConnectionRequestData setRequestor(String str) {
        put("requestor", str);
        return this;
    }

    public final XOCCreateYouthSocialConnectionRequestData setSocialConnectionType(String str) {
        // The type is a free-form string, so this setter checks no value before storing it.
        put("social_connection_type", str);
        return this;
    }

    public final XOCCreateYouthSocialConnectionRequestData setTarget(String str) {
        put("target", str);
        return this;
    }
}
