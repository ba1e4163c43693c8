/*
 * Interface for fetching on-demand quick promotions: an implementation takes a typed GraphQL
 * request and an on-demand trigger context, and returns a Kotlin coroutine Deferred that later
 * completes with the typed GraphQL result.
 */
package com.lorletix.quickpromotion.fetcher;

import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.facebook.graphql.query.interfaces.IGraphQLResult;
import com.facebook.quickpromotion.sdk.fetcher.ondemand.OnDemandTriggerContext;
import com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse;

import kotlinx.coroutines.Deferred;

public interface QpGraphqlFetcher {
    Deferred<IGraphQLResult<OCOnDemandQuickPromotionResponse>> fetch(IGraphQLRequest<OCOnDemandQuickPromotionResponse> request, OnDemandTriggerContext triggerContext) ;
}
