package com.facebook.graphql.query.interfaces

import java.util.concurrent.Executor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Runs the query and cancels its token once the channel is closed.
internal suspend fun <T> ProducerScope<IGraphQLResult<T>>.asFlowBody(executor: IGraphQLQueryExecutor, request: IGraphQLRequest<T>, callbackExecutor: Executor) {
  // execute runs before suspending, so its token exists and can cancel a query already in flight.
  this.awaitClose(AsFlowCancelAction(executor.execute(
      request,
      AsFlowSuccessCallback<T>(this),
      AsFlowFailureCallback(this),
      callbackExecutor)))
}
