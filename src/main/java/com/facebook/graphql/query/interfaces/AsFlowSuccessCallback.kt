package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import kotlinx.coroutines.channels.SendChannel

class AsFlowSuccessCallback<T> internal constructor(private val channel: SendChannel<IGraphQLResult<T>>) : OnSuccessCallback {
  override fun invoke(result: IGraphQLResult<*>) {
    val summary = result.summary
    channel.trySend(result as IGraphQLResult<T>)
    // Every result is sent; one whose summary marks it final also closes the channel, and a result
    // without a summary leaves it open.
    if (summary != null && summary.isFinal) {
      channel.close()
    }
  }
}
