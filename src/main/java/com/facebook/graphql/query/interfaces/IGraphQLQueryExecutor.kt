/*
 * Both callbacks are fun interfaces, so Kotlin callers can pass lambdas, as MinimalGraphQLService
 * does.
 */
package com.facebook.graphql.query.interfaces

import java.util.concurrent.Executor

/** Runs GraphQL requests and reports each outcome on the given executor. */
interface IGraphQLQueryExecutor {
  /**
   * A null failure callback is accepted.
   */
  fun <T : Any> execute(
      request: IGraphQLRequest<T>,
      onSuccessCallback: OnSuccessCallback<T>,
      onFailureCallback: OnFailureCallback?,
      executor: Executor
  ): IGraphQLToken

  fun <T : Any> executeAndSubscribe(
      request: IGraphQLRequest<T>,
      onSuccessCallback: OnSuccessCallback<T>,
      onFailureCallback: OnFailureCallback?,
      executor: Executor
  ): IGraphQLToken

  fun interface OnSuccessCallback<T> {
    fun invoke(result: IGraphQLResult<T>)
  }

  fun interface OnFailureCallback {
    fun invoke(throwable: Throwable)
  }
}
