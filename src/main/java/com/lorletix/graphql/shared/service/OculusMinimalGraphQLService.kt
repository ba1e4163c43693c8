/*
 * Runs persisted GraphQL queries over MinimalGraphQLService: createTokenAndFetch resolves the
 * operation's persisted id, builds and enqueues an HTTP call, and hands back a Token wrapping that
 * call. When enableDumpResponse is set, httpCallback wraps the superclass callback and
 * onGetResponseBodyString inspects raw bodies, both tracing only SDP-negotiation traffic through
 * TraceLog before normal handling continues.
 */
package com.lorletix.graphql.shared.service

import com.facebook.cloudstreaming.log.TraceLog
import com.facebook.graphql.minimal.service.MinimalGraphQLService
import com.facebook.graphql.minimal.service.interfaces.ICall
import com.facebook.graphql.minimal.service.interfaces.ICallback
import com.facebook.graphql.minimal.service.interfaces.IHttpClient
import com.facebook.graphql.minimal.service.interfaces.IResponse
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IPersistedQueryProvider
import com.facebook.graphql.query.interfaces.JavaGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.MissingPersistIDException
import com.google.common.util.concurrent.MoreExecutors
import com.lorletix.graphql.shared.interfaces.Token
import java.util.concurrent.Executor

/** Oculus implementation of minimal GraphQLService. */
class OculusMinimalGraphQLService @JvmOverloads constructor(
    httpClient: IHttpClient<ICall<ICallback>>,
    persistedQueryProvider: IPersistedQueryProvider,
    val enableDumpResponse: Boolean = false
) : MinimalGraphQLService(httpClient, persistedQueryProvider) {
  private val TAG = "OculusMinimalGraphQLService"

  /**
   * Performs the request asynchronously.
   *
   * @param request Request to execute
   * @param successCallback Callback to run on success.
   * @param failureCallback Callback to run on failure.
   * @return A Token for cancellation, null if it fails to start.
   */
  fun <T> createTokenAndFetch(
      request: IGraphQLRequest<T>,
      successCallback: OnSuccessCallback<T>,
      failureCallback: OnFailureCallback?
  ): Token? {
    val persistId = mPersistedQueryProvider.clientDocIdForQuery(request.callName)
    // Without a persisted id no request is sent: the failure callback, if any, gets a
    // MissingPersistIDException and the caller gets null.
    if (persistId == null) {
      failureCallback?.invoke(
          MissingPersistIDException("No Persist ID found for operation ${request.callName}"))
      return null
    }

    val call = JavaGraphQLQueryExecutor.createCall(this, request, persistId)
    call.enqueue(
        httpCallback(
            request,
            successCallback,
            failureCallback ?: OnFailureCallback {},
            MoreExecutors.directExecutor()))
    return Token(call)
  }

  override fun <T> httpCallback(
      request: IGraphQLRequest<T>,
      successCallback: OnSuccessCallback<T>,
      failureCallback: OnFailureCallback,
      executor: Executor
  ): ICallback {
    val callback: ICallback = super.httpCallback(request, successCallback, failureCallback, executor)
    // With dumping off the superclass callback is used unchanged.
    if (!enableDumpResponse) {
      return callback
    }

    return object : ICallback {
      override fun onFailure(call: ICall<*>, e: Exception) {
        // Failures pass straight through without tracing.
        callback.onFailure(call, e)
      }

      override fun onResponse(call: ICall<*>, response: IResponse?) {
        // Tracing errors are swallowed so they never keep the response from reaching the wrapped
        // callback below.
        try {
          if (response != null) {
            // Only this mutation is traced: first its response headers, then its query parameters.
            if ("HorizonNegotiateSDPMutation" == request.callName) {
              TraceLog.i(response.header().string())
              // Each parameter is written as "key:value," including a trailing separator.
              val params = StringBuilder()
              for ((key, value) in request.queryParams.paramsCopy) {
                params.append("$key:$value,")
              }
              TraceLog.i(params.toString())
            }
          }
        } catch (ex: Exception) {
          TraceLog.i()
        }
        callback.onResponse(call, response)
      }
    }
  }

  override fun onGetResponseBodyString(bodyString: String) {
    // Dump mode off or an empty body means nothing is traced.
    if (!enableDumpResponse || bodyString.isNullOrEmpty()) {
      return
    }

    // Only bodies containing this marker reach TraceLog.
    if (bodyString.contains("xoc_horizon_negotiate_sdp")) {
      TraceLog.i(bodyString)
    }
  }
}
