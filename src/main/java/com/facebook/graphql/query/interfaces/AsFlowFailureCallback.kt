package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback
import kotlinx.coroutines.channels.SendChannel

class AsFlowFailureCallback internal constructor(private val channel: SendChannel<*>) : OnFailureCallback {
  /**
   * Every failure closes the channel with the incoming throwable, which the collector then throws.
   */
  override fun invoke(throwable: Throwable) {
    channel.close(throwable)
  }
}
