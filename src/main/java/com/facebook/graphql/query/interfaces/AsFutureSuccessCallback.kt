package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import com.garsara.Outlined

class AsFutureSuccessCallback<T> internal constructor(val oneShotCallback: AsFutureOneShotCallback<T>) : OnSuccessCallback {
  override fun invoke(result: IGraphQLResult<*>) {
    // A result with a summary throws before onSuccess, so onSuccess only receives results without
    // a summary.
    if (result.summary != null) {
      throw Outlined.newNullPointerException("isFinal")
    }
    oneShotCallback.onSuccess(result as IGraphQLResult<T>)
  }
}
