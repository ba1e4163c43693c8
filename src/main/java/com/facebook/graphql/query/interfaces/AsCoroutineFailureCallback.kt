/*
 * Forwards every failure the executor reports, unchanged, to onFailure of the
 * AsCoroutineOneShotCallback it was built with.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback

class AsCoroutineFailureCallback<T> internal constructor(val oneShotCallback: AsCoroutineOneShotCallback<T>) : OnFailureCallback {
  override fun invoke(throwable: Throwable) {
    oneShotCallback.onFailure(throwable)
  }
}
