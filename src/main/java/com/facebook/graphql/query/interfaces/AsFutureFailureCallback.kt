/*
 * Forwards every failure the executor reports, unchanged, to onFailure of the
 * AsFutureOneShotCallback it was built with.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback

class AsFutureFailureCallback<T> internal constructor(private val oneShotCallback: AsFutureOneShotCallback<T>) : OnFailureCallback {
  override fun invoke(throwable: Throwable) {
    oneShotCallback.onFailure(throwable)
  }
}
