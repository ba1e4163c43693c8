package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import kotlinx.coroutines.channels.SendChannel

class AsSubscribingFlowSuccessCallback<T>(private val channel: SendChannel<IGraphQLResult<T>>) : OnSuccessCallback<T> {
  /**
   * Each result is sent to the channel; no summary is checked, so the channel stays open for later
   * results.
   */
  override fun invoke(result: IGraphQLResult<T>) {
    channel.trySend(result)
  }
}
