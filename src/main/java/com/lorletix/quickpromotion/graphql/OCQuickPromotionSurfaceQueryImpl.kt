package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.request.MinimalGraphQLRequest
import com.facebook.graphql.query.GraphQLQueryParams

class OCQuickPromotionSurfaceQueryImpl {
  companion object {
    /**
     * Passed to every request as its query name, so it has to match the query the server expects.
     */
    const val QUERY_NAME = "OCQuickPromotionSurfaceQuery"

    /**
     * Create a new Builder instance.
     *
     * On calling build() on the Builder an IGraphQLRequest will be generated,
     * which may then be used to generate and execute a GraphQLRequest.
     */
    @JvmStatic
    fun create(): OCQuickPromotionSurfaceQuery.BuilderForNuxId {
      // This is returned as BuilderForNuxId so that callers have to supply nux_id before build().
      return Builder()
    }
  }

  /**
  * The default implementation of the Builder interface, which stores its
  * values in its own GraphQLQueryParams instance.
  */
  class Builder : OCQuickPromotionSurfaceQuery.Builder {
    /**
     * The fields are exposed for Java callers; anything put here goes into the request that
     * build() makes.
     */
    @JvmField
    val params = GraphQLQueryParams()

    override fun build(): MinimalGraphQLRequest<OCQuickPromotionSurfaceQueryResponse>{
      val request = MinimalGraphQLRequest<OCQuickPromotionSurfaceQueryResponse>(params, OCQuickPromotionSurfaceQueryResponseImpl::class.java, QUERY_NAME)
      return request
    }

    /**
     * This returns the same builder so that calls can be chained.
     */
    override fun setNuxId(nuxId: String): Builder {
      params.put("nux_id", nuxId)
      return this
    }
  }
}
