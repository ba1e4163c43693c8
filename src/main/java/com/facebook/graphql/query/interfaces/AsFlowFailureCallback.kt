package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback
import com.garsara.Outlined

class AsFlowFailureCallback internal constructor() : OnFailureCallback {
  /**
   * Every failure throws a different exception; the incoming throwable is not passed on.
   */
  override fun invoke(throwable: Throwable) {
    throw Outlined.newNullPointerException("close\$786b7c5c")
  }
}
