package com.facebook.graphql.query.interfaces

import com.google.common.util.concurrent.FutureCallback

/**
 * Base class for an IGraphQLQueryExecutor callback, only allowing one callback call for either
 * success or failure. Adds onSuccessOnce and onFailureOnce for the different return types that
 * different futures use. Once any callback has been used, further calls are ignored.
 */
internal abstract class OneShotCallback<T> : FutureCallback<IGraphQLResult<T>> {
  var isFinished = false

  /**
   * Called at most once per instance, and only when no failure was delivered first.
   */
  protected abstract fun onSuccessOnce(result: IGraphQLResult<T>)

  protected abstract fun onFailureOnce(t: Throwable)

  /**
   * Both methods share the instance lock, so the check and the set happen together and the first
   * caller wins. Subclass handlers run while holding the lock.
   */
  @Synchronized
  override fun onSuccess(result: IGraphQLResult<T>?) {
    if (!isFinished) {
      isFinished = true
      // A null result throws here after isFinished is already true, so any later onFailure is
      // ignored.
      onSuccessOnce(checkNotNull(result))
    }
  }

  @Synchronized
  override fun onFailure(t: Throwable) {
    if (!isFinished) {
      isFinished = true
      onFailureOnce(t)
    }
  }
}
