package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLRequestBuilder

/**
 * The query builder class, used to bootstrap the initial step in the query chain.
 *
 * Use the Companion method to create a Builder instance for the relevant query.
 *
 */

class OCQuickPromotionSurfaceQuery {
  /**
   * Entry point. The first stage only exposes setNuxId, so build() cannot be reached until nux_id
   * is set.
   */
  companion object {
    /**
     * Create a new Builder instance.
     *
     * On calling build() on the Builder an IGraphQLRequest will be generated,
     * which may then be used to generate and execute a GraphQLRequest.
     */
    @JvmStatic
    fun create(): BuilderForNuxId {
      return OCQuickPromotionSurfaceQueryImpl.create()
    }
  }

  /**
   * Building stage 1 (Required Values)
   *
   * All required values must be specified to progress to the next stage.
   */
  interface BuilderForNuxId {
    /**
     * Set the value for nux_id.
     */
    fun setNuxId(nuxId: String): Builder
  }

  /**
   * Final building stage (Optional Values)
   *
   * Add any optional values, then call build.
   */
  interface Builder : BuilderForNuxId,
      IGraphQLRequestBuilder<IGraphQLRequest<OCQuickPromotionSurfaceQueryResponse>, OCQuickPromotionSurfaceQueryResponse> {
    /**
     * This narrows the return type to Builder, so calling setNuxId again keeps the chain at the
     * final stage.
     */
    override fun setNuxId(nuxId: String): Builder
  }
}
