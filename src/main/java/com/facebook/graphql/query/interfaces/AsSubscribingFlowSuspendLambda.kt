package com.facebook.graphql.query.interfaces

import java.util.concurrent.Executor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Subscribes to the query and cancels its token once the channel is closed.
internal suspend fun <T> ProducerScope<IGraphQLResult<T>>.asSubscribingFlowBody(executor: IGraphQLQueryExecutor, request: IGraphQLRequest<T>, callbackExecutor: Executor) {
  // Results are sent and only a failure closes the channel, so awaitClose returns after a failure
  // or when the scope is cancelled.
  this.awaitClose(AsSubscribingFlowCancelAction(executor.executeAndSubscribe(
      request,
      AsSubscribingFlowSuccessCallback<T>(this),
      AsSubscribingFlowFailureCallback(this),
      callbackExecutor)))
}
