/*
 * Adds one fetch that returns a Token. The result is nullable, so a caller may have nothing to
 * cancel.
 */
package com.lorletix.graphql.shared.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.IGraphQLRequest

/** An executor that starts a fetch at once and hands back a token to cancel it. */
interface ICancelableGraphQLQueryExecutor : IGraphQLQueryExecutor {
  /**
   * Only the failure callback may be null.
   */
  fun <T> createTokenAndFetch(
      request: IGraphQLRequest<T>,
      onSuccessCallback: IGraphQLQueryExecutor.OnSuccessCallback<T>,
      onFailureCallback: IGraphQLQueryExecutor.OnFailureCallback?
  ): Token?
}
