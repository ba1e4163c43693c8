/*
 * Subscription input for follower requests, made of a client subscription id and a user id, each
 * set by a chainable setter.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlSubscriptionCallInput;

public final class XOCOcUserFollowerRequestsSubscribeData extends GraphQlSubscriptionCallInput {
    /**
     * Delegates to setClientSubscriptionIdValue, so both setters write "client_subscription_id".
     * This override returns the base type, so call setUserId before it in a chain.
     */
    @Override
    public final GraphQlSubscriptionCallInput setClientSubscriptionId(String value) {
        setClientSubscriptionIdValue(value);
        return this;
    }

    public final XOCOcUserFollowerRequestsSubscribeData setClientSubscriptionIdValue(String value) {
        put("client_subscription_id", value);
        return this;
    }

    public final XOCOcUserFollowerRequestsSubscribeData setUserId(String value) {
        put("user_id", value);
        return this;
    }
}
