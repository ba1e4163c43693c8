/*
 * Sends first-party requests to an On Demand host with the On Demand token header once
 * OnDemandHelper reports a token, and logs a warning when the redirected request comes back with
 * 401. The first-party check runs before the token lookup, so other hosts never reach
 * OnDemandHelper. The host mapping and the header are applied together on one rebuilt request.
 */
package com.lorletix.http.core.interceptor.debug

import com.facebook.debug.log.BLog
import com.lorletix.common.systemprop.debug.ondemand.OnDemandHelper
import com.lorletix.http.core.interceptor.utils.HostUtils
import java.util.NoSuchElementException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Routes requests destined to first-party hosts to their On Demand host and injects the On Demand
 * token, when one is set.
 */
class DebugOnDemandInterceptor : Interceptor {

  /** Inserts "at-od" after the first label of known graph hosts; other hosts are returned as is. */
  private fun getOnDemandHost(host: String): String {
    // Matching is exact and case-sensitive: a first-party host that is not listed here, such as
    // "api.lorletix.com", keeps its host but still gets the token header.
    return when (host) {
      "graph.facebook.com" -> "graph.at-od.facebook.com"
      "graph.lorletix.com" -> "graph.at-od.lorletix.com"
      "meta.graph.meta.com" -> "meta.at-od.graph.meta.com"
      "graph.work.meta.com" -> "graph.at-od.work.meta.com"
      "graph.facebook-hardware.com" -> "graph.at-od.facebook-hardware.com"
      "graph.workplace.com" -> "graph.at-od.workplace.com"
      "www.lorletix.com" -> "www.at-od.lorletix.com"
      "realitylabs-graph.lorletix.com" -> "realitylabs-graph.at-od.lorletix.com"
      "graph.instagram.com" -> "graph.at-od.instagram.com"
      "i.instagram.com" -> "i.at-od.instagram.com"
      else -> host
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()
    val originalUrl = originalRequest.url
    val host = originalUrl.host

    if (!HostUtils.isFirstPartyHost(host)) {
      return chain.proceed(originalRequest)
    }

    // A NullPointerException or NoSuchElementException from the token check is rethrown as an
    // IllegalStateException carrying only the message, so callers see just that one exception
    // type.
    val hasOnDemandAccessToken =
        try {
          OnDemandHelper.hasOnDemandAccessToken()
        } catch (e: NullPointerException) {
          throw IllegalStateException(e.message)
        } catch (e: NoSuchElementException) {
          throw IllegalStateException(e.message)
        }

    if (!hasOnDemandAccessToken) {
      // OD is not enabled so we just follow through.
      return chain.proceed(originalRequest)
    }

    val requestBuilder: Request.Builder = originalRequest.newBuilder()

    val urlBuilder: HttpUrl.Builder =
        originalUrl.newBuilder().apply { host(getOnDemandHost(host)) }

    requestBuilder.apply {
      header("X-FB-Atod-Token", OnDemandHelper.getOnDemandAccessToken())
      url(urlBuilder.build())
    }

    val response = chain.proceed(requestBuilder.build())
    // Only a 401 triggers the warning, and the response is returned to the caller unchanged either
    // way.
    if (response.code == 401) {
      BLog.w(
          "DebugOnDemandInterceptor",
          "The OnDemand auth token has expired. Please re-run `maui debug ondemand --start` again, or run `maui debug ondemand --stop` to disable routing requests to your ondemand",
      )
    }

    return response
  }
}
