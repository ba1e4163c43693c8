/*
 * Adds one setter that writes a fixed key and returns this for chaining.
 */
package com.facebook.graphql.calls;

/** Base of the inputs of GraphQL subscriptions, which carry a client subscription id. */
public abstract class GraphQlSubscriptionCallInput extends GraphQlCallInput {

  public GraphQlSubscriptionCallInput setClientSubscriptionId(final String clientSubscriptionId) {
    // Calling it again replaces the earlier id.
    put("client_subscription_id", clientSubscriptionId);
    return this;
  }
}
