package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback

class AsFutureSuccessCallback<T> internal constructor(val oneShotCallback: AsFutureOneShotCallback<T>) : OnSuccessCallback {
  override fun invoke(result: IGraphQLResult<*>) {
    // A result whose summary marks it not final is skipped, so onSuccess receives the final result
    // or one without a summary.
    val summary = result.summary
    if (summary == null || summary.isFinal) {
      oneShotCallback.onSuccess(result as IGraphQLResult<T>)
    }
  }
}
