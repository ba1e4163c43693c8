/*
 * Subscription input for a user's connections, made of a client subscription id and a user id.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlSubscriptionCallInput;

public final class XOCUserConnectionsSubscribeData extends GraphQlSubscriptionCallInput {
    /**
     * Delegates to setClientSubscriptionIdValue, so both setters write "client_subscription_id".
     * The base return type hides setUserId from anything chained after this call.
     */
    @Override
    public final GraphQlSubscriptionCallInput setClientSubscriptionId(String value) {
        setClientSubscriptionIdValue(value);
        return this;
    }

    public final XOCUserConnectionsSubscribeData setClientSubscriptionIdValue(String value) {
        put("client_subscription_id", value);
        return this;
    }

    public final XOCUserConnectionsSubscribeData setUserId(String value) {
        put("user_id", value);
        return this;
    }
}
