package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import com.garsara.Outlined

class AsFlowSuccessCallback<T> internal constructor() : OnSuccessCallback {
  override fun invoke(result: IGraphQLResult<*>) {
    val summary = result.summary
    // A result with a summary throws; a result without one is dropped and never sent to the
    // channel.
    if (summary != null) {
      throw Outlined.newNullPointerException("isFinal")
    }
  }
}
