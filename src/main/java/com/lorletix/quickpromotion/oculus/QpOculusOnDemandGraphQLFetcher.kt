/*
 * Fetches on-demand quick promotions by turning a trigger context into a one-off GraphQL executor
 * and bridging that executor's callbacks into a coroutine Deferred.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLResult
import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.fetcher.ondemand.OnDemandTriggerContext
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.fetcher.QpGraphqlFetcher
import com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class QpOculusOnDemandGraphQLFetcher: QpGraphqlFetcher {
  @Suppress("deprecation")
  private val qpOculusGraphQl: QpOculusGraphQl by ApplicationScope.get(
    UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusGraphQl_ULSEP_BINDING_ID
  )

  override fun fetch(
    request: IGraphQLRequest<OCOnDemandQuickPromotionResponse>,
    context: OnDemandTriggerContext
  ): Deferred<IGraphQLResult<OCOnDemandQuickPromotionResponse>> {
    // Only QpOculusOnDemandTriggerContext carries the access token and interceptor needed below,
    // so any other context type is rejected before a network client is built.
    if(context !is QpOculusOnDemandTriggerContext) throw IllegalArgumentException("serverTriggerContext must be of type OculusOnDemandTriggerContext")
    val deferred = CompletableDeferred<IGraphQLResult<OCOnDemandQuickPromotionResponse>>()
    // A new executor and OkHttp client are made per fetch; the returned Deferred completes later
    // with the result, or with the error passed to the failure callback.
    qpOculusGraphQl.createExecutor(context.accessToken, context.apiInterceptor).createTokenAndFetch(
      request,
      { deferred.complete(it) },
      { deferred.completeExceptionally(it) }
    )

    return deferred
  }
}
