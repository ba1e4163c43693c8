package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback
import kotlinx.coroutines.channels.SendChannel

class AsSubscribingFlowFailureCallback(private val channel: SendChannel<*>) : OnFailureCallback {
  /**
   * A failure closes the channel with the incoming throwable, which the collector then throws.
   */
  override fun invoke(throwable: Throwable) {
    channel.close(throwable)
  }
}
