/*
 * Hands every success result to the one-shot callback's onSuccess, cast to IGraphQLResult<T>,
 * without checking its summary.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback

class AsCoroutineSuccessCallback<T> internal constructor(val oneShotCallback: AsCoroutineOneShotCallback<T>) : OnSuccessCallback {
  override fun invoke(result: IGraphQLResult<*>) {
    oneShotCallback.onSuccess(result as IGraphQLResult<T>)
  }
}
