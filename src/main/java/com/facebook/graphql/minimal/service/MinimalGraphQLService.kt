/*
 * execute resolves the request's call name to a doc id, builds the call and enqueues it with the
 * callback from httpCallback. That callback reads the body, shows it to onGetResponseBodyString,
 * and then parseResult rejects GraphQL errors or a missing data object and builds the model by
 * reflection. Every outcome, a missing doc id included, is posted to the caller's executor. The
 * returned token forwards cancel to the HTTP call.
 */
package com.facebook.graphql.minimal.service

import com.facebook.datafreshness.DataFreshnessResult
import com.facebook.graphql.minimal.result.MinimalGraphQLResult
import com.facebook.graphql.minimal.service.interfaces.ICall
import com.facebook.graphql.minimal.service.interfaces.ICallback
import com.facebook.graphql.minimal.service.interfaces.IHttpClient
import com.facebook.graphql.minimal.service.interfaces.IResponse
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnFailureCallback
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor.OnSuccessCallback
import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLResult
import com.facebook.graphql.query.interfaces.IGraphQLToken
import com.facebook.graphql.query.interfaces.IPersistedQueryProvider
import com.facebook.graphql.query.interfaces.JavaGraphQLQueryExecutor
import com.facebook.graphql.query.interfaces.MissingPersistIDException
import com.google.common.collect.ImmutableMap
import java.io.IOException
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * Sends persisted GraphQL queries through an HTTP client and parses the "data" of each response
 * into the request's model type.
 */
open class MinimalGraphQLService(
    @JvmField val mHttpClient: IHttpClient<ICall<ICallback>>,
    @JvmField val mPersistedQueryProvider: IPersistedQueryProvider
) {
  /** Headers sent with every request of this service, besides the request's own. */
  open fun getAdditionalRequestHeaders(request: IGraphQLRequest<*>): ImmutableMap<String, String> =
      ImmutableMap.of()

  /** Starts the request; both callbacks run on the given executor. */
  fun <T> execute(
      request: IGraphQLRequest<T>,
      successCallback: OnSuccessCallback<T>,
      failureCallback: OnFailureCallback?,
      executor: Executor
  ): IGraphQLToken {
    // A null failure callback becomes a no-op, so failures are then dropped without a trace.
    val failure = failureCallback ?: OnFailureCallback {}
    val docId = mPersistedQueryProvider.clientDocIdForQuery(request.callName)
    // Without a doc id nothing is sent. The failure is posted on the executor rather than thrown,
    // and the token's cancel does nothing.
    if (docId == null) {
      executor.execute {
        failure.invoke(
            MissingPersistIDException("No Persist ID found for operation ${request.callName}"))
      }
      return object : IGraphQLToken {
        override fun cancel() {}
      }
    }
    val call = JavaGraphQLQueryExecutor.createCall(this, request, docId)
    call.enqueue(httpCallback(request, successCallback, failure, executor))
    // The token holds the call, so cancel reaches the HTTP layer.
    return object : IGraphQLToken {
      override fun cancel() {
        call.cancel()
      }
    }
  }

  open fun <T> httpCallback(
      request: IGraphQLRequest<T>,
      successCallback: OnSuccessCallback<T>,
      failureCallback: OnFailureCallback,
      executor: Executor
  ): ICallback =
      object : ICallback {
        override fun onFailure(call: ICall<*>, e: Exception) {
          executor.execute { failureCallback.invoke(e) }
        }

        override fun onResponse(call: ICall<*>, response: IResponse?) {
          val result: IGraphQLResult<T>
          try {
            // A missing response or body becomes an IOException, so it takes the failure path.
            val bodyString = response?.body()?.string() ?: throw IOException("No response body")
            onGetResponseBodyString(bodyString)
            result = parseResult(request, bodyString)
          } catch (e: Exception) {
            // Bad JSON, GraphQLServerException and reflection errors all land here, so each
            // response posts exactly one callback.
            executor.execute { failureCallback.invoke(e) }
            return
          }
          // Posted outside the try, so an exception thrown by the success callback is never turned
          // into a failure call.
          executor.execute { successCallback.invoke(result) }
        }
      }

  /** Hook that sees each response body before it is parsed. */
  open fun onGetResponseBodyString(bodyString: String) {}

  private fun <T> parseResult(request: IGraphQLRequest<T>, bodyString: String): IGraphQLResult<T> {
    val json = JSONObject(bodyString)
    val errors = json.optJSONArray("errors")
    // With ignoreNonCriticalErrors set, errors are skipped, but data is still required below.
    if (errors != null && errors.length() > 0 && !request.ignoreNonCriticalErrors) {
      // An entry that has no message, or is not an object, adds "". For example, errors [{message:
      // "A"}, {}] on call Q give "Q failed: A; ".
      val messages =
          (0 until errors.length()).map { errors.optJSONObject(it)?.optString("message") ?: "" }
      throw GraphQLServerException(
          "${request.callName} failed: ${messages.joinToString("; ")}")
    }
    val data =
        json.optJSONObject("data")
            ?: throw GraphQLServerException("${request.callName} returned no data")
    // The model type needs a public constructor that takes a JSONObject. Otherwise the reflection
    // exception reaches the failure callback through onResponse's catch.
    val model = request.treeModelType.getConstructor(JSONObject::class.java).newInstance(data)
    return MinimalGraphQLResult(DataFreshnessResult.FROM_SERVER, model)
  }

  /** The server answered with GraphQL errors or without data. */
  class GraphQLServerException(message: String) : Exception(message)
}
