/*
 * Fetches quick promotions for one surface through a GraphQL executor and returns them as a
 * Deferred that completes when the executor's callback runs. fetch builds a surface query, creates
 * an executor for the given user agent and interceptor, and turns the success and failure
 * callbacks of createTokenAndFetch into completion of a CompletableDeferred. On success each
 * response edge becomes an adapter object, and on failure the deferred completes with the error.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryImpl
import com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryResponse
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.models.OCQuickPromotionGraphQLModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Interceptor

/**
 * GraphQL fetcher to fetch QuickPromotion by surface.
 */
class QpBySurfaceGraphQLFetcher {

  private val qpOculusGraphQl: QpOculusGraphQl by
      ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusGraphQl_ULSEP_BINDING_ID)

  /**
   * Fetch QuickPromotions for a single surface
   *
   * @param surfaceId surface to fetch QuickPromotions for
   * @param userAgent user agent passed to the GraphQL executor
   * @return deferred list of fetched QuickPromotions
   */
  fun fetch(
      surfaceId: Int,
      userAgent: String,
      interceptor: Interceptor,
  ): Deferred<List<OCQuickPromotionAdapter>> {
    // The surface id goes into the query as a string nux id, so 5259 becomes "5259".
    val request = OCQuickPromotionSurfaceQueryImpl.Builder().setNuxId(surfaceId.toString()).build()

    // Each call creates its own executor, so the user agent and interceptor apply only to this
    // request.
    val executor = qpOculusGraphQl.createExecutor(userAgent, interceptor)
    // Only the two callbacks below complete this, each at most once, and callers await it.
    val deferredResult = CompletableDeferred<List<OCQuickPromotionAdapter>>()

    executor.createTokenAndFetch(
        request,
        { result ->
          val response = result.result as OCQuickPromotionSurfaceQueryResponse?
          val promoAdapters =
              response?.viewer?.eligiblePromotions?.edges?.mapNotNull { edge ->
                val graphQlEdge = edge.asOCGraphQLQuickPromotionEdge()
                // mapNotNull drops any edge whose node or converted model is null.
                val node =
                  graphQlEdge.node?.asOCQuickPromotion()
                node?.let { OCQuickPromotionGraphQLModel.fromGraphQL(graphQlEdge, it) }?.let {
                  OCQuickPromotionAdapter(it)
                }
              } ?: emptyList()
          // A missing response, viewer, promotion list or edge list gives an empty list, not a
          // failure.
          deferredResult.complete(promoAdapters)
        },
        { deferredResult.completeExceptionally(it) },
    )
    // Returned before the fetch has finished.
    return deferredResult
  }
}
