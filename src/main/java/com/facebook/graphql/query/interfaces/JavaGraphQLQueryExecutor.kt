/*
 * Adapts a callback-based execute into a ListenableFuture, a Flow and a suspending call, and
 * builds the HTTP call for a GraphQL request. Each wrapper starts execute with callbacks that
 * forward into its own result holder, then ties the returned token's cancel to that holder's
 * completion or cancellation. The future and coroutine wrappers route callbacks through
 * OneShotCallback so only the first outcome counts, while the Flow wrappers forward every
 * callback. Because executeAndSubscribe here just runs execute once, asSubscribingFlow behaves
 * like asFlow unless a subclass overrides it.
 */
package com.facebook.graphql.query.interfaces

import com.facebook.debug.log.BLog
import com.facebook.graphql.minimal.service.MinimalGraphQLService
import com.facebook.graphql.minimal.service.interfaces.ICall
import com.facebook.graphql.minimal.service.interfaces.ICallback
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.meta.kotlin.Try
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.Executor
import kotlin.coroutines.resume

/**
 * Base class for a GraphQLQueryExecutor, contains a shared static method to create a graphql
 * ICall object from a MinimalGraphQLService and request. Adds methods to create Future, Flow and
 * coroutine wrappers for the execute method.
 */
internal abstract class JavaGraphQLQueryExecutor : IGraphQLQueryExecutor {
  override fun <T : Any> executeAndSubscribe(
      request: IGraphQLRequest<T>,
      onSuccessCallback: IGraphQLQueryExecutor.OnSuccessCallback<T>,
      onFailureCallback: IGraphQLQueryExecutor.OnFailureCallback?,
      executor: Executor
  ): IGraphQLToken {
    BLog.w(
        TAG,
        "executeAndSubscribe is not supported by this executor. Falling back to execute().",
    )
    // The token comes from execute, so cancelling it stops the single execution.
    return execute(request, onSuccessCallback, onFailureCallback, executor)
  }

  /** Wraps execute with a ListenableFuture. */
  fun <T : Any> asFuture(
      request: IGraphQLRequest<T>,
      executor: Executor
  ): ListenableFuture<IGraphQLResult<T>> {
    val future = SettableFuture.create<IGraphQLResult<T>>()
    // OneShotCallback lets only the first success or failure complete the future and ignores any
    // later calls.
    val callback =
        object : OneShotCallback<T>() {
          override fun onSuccessOnce(result: IGraphQLResult<T>) {
            future.set(result)
          }

          override fun onFailureOnce(t: Throwable) {
            future.setException(t)
          }
        }
    val token =
        execute(
            request,
            IGraphQLQueryExecutor.OnSuccessCallback<T> { callback.onSuccess(it) },
            IGraphQLQueryExecutor.OnFailureCallback { callback.onFailure(it) },
            executor,
        )
    // The listener fires on any completion, including when the caller cancels the returned future,
    // so the request is cancelled then too. The direct executor runs it on the thread that
    // completes the future.
    future.addListener({ token.cancel() }, MoreExecutors.directExecutor())
    return future
  }

  /** Wraps execute with a Flow. */
  fun <T : Any> asFlow(request: IGraphQLRequest<T>, executor: Executor): Flow<Try<IGraphQLResult<T>, Throwable>> =
      callbackFlow {
        // The channel is never closed after a result, so a failure is emitted as a Try.Failure
        // value rather than ending the flow, and collection lasts until the collector cancels.
        val token =
            execute(
                request,
                IGraphQLQueryExecutor.OnSuccessCallback<T> { trySend(Try.Success(it)) },
                IGraphQLQueryExecutor.OnFailureCallback { trySend(Try.Failure(it)) },
                executor,
            )
        // awaitClose keeps the producer suspended until the collector stops, and only then cancels
        // the token.
        awaitClose { token.cancel() }
      }

  /** Wraps executeAndSubscribe with a Flow. */
  fun <T : Any> asSubscribingFlow(
      request: IGraphQLRequest<T>,
      executor: Executor
  ): Flow<Try<IGraphQLResult<T>, Throwable>> =
      callbackFlow {
        val token =
            executeAndSubscribe(
                request,
                IGraphQLQueryExecutor.OnSuccessCallback<T> { trySend(Try.Success(it)) },
                IGraphQLQueryExecutor.OnFailureCallback { trySend(Try.Failure(it)) },
                executor,
            )
        awaitClose { token.cancel() }
      }

  /** Wraps execute with a cancellable suspending call. */
  suspend fun <T : Any> asCoroutine(
      request: IGraphQLRequest<T>,
      executor: Executor
  ): Try<IGraphQLResult<T>, Throwable> = suspendCancellableCoroutine { continuation ->
    val callback =
        object : OneShotCallback<T>() {
          override fun onSuccessOnce(result: IGraphQLResult<T>) {
            continuation.resume(Try.Success(result))
          }

          override fun onFailureOnce(t: Throwable) {
            continuation.resume(Try.Failure(t))
          }
        }
    // The one-shot guard keeps the continuation from being resumed twice, which would throw
    // IllegalStateException.
    val token =
        execute(
            request,
            IGraphQLQueryExecutor.OnSuccessCallback<T> { callback.onSuccess(it) },
            IGraphQLQueryExecutor.OnFailureCallback { callback.onFailure(it) },
            executor,
        )
    // Cancelling the awaiting coroutine cancels the underlying request through its token.
    continuation.invokeOnCancellation { token.cancel() }
  }

  companion object {
    const val TAG = "JavaGraphQLQueryExecutor"

    @JvmStatic
    fun createCall(
        mGraphQLService: MinimalGraphQLService,
        request: IGraphQLRequest<*>,
        docId: String
    ): ICall<ICallback> {
      var mHttpClient = mGraphQLService.mHttpClient
      // Builds the two request params. The variables entry is the request's query params
      // serialized as one JSON object string, so {"id": "1"} becomes {"id":"1"}.
      var params =
          ImmutableMap.Builder<String, String>()
              .put("client_doc_id", docId)
              .put(
                  "variables",
                  JSONObject(request.queryParams.paramsCopy).toString(),
              )
              .buildOrThrow()
      var headers = mGraphQLService.getAdditionalRequestHeaders(request)
      return mHttpClient.newGraphQLCall(request, params, headers)
    }
  }
}
