package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback

class AsSubscribingFlowFailureCallback : OnFailureCallback {
  /**
   * Failures are ignored and do not close the channel.
   */
  override fun invoke(throwable: Throwable) {
  }
}
