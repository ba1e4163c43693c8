/*
 * Builds GraphQL executors for the graph.lorletix.com endpoint, each over a newly built OkHttp
 * client. createExecutor first assembles the client with the caller's interceptor and a user-agent
 * interceptor. When an on-demand access token exists, it also adds a sandbox pinning trust manager
 * and a debug interceptor. It then hands the client and the access token to the networker that the
 * executor wraps.
 */
package com.lorletix.quickpromotion.oculus

import android.app.Application

import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager
import com.facebook.netlite.certificatepinning.internal.FbHostnameAwareExtendedTrustManager
import com.facebook.netlite.sandbox.certificatepinning.internal.SandboxHostnameAwareExtendedPinningTrustManager
import com.meta.common.appcontext.AppContext
import com.lorletix.common.systemprop.debug.ondemand.OnDemandHelper
import com.lorletix.graphql.oculus.executor.OculusSchemaGraphQLQueryExecutor
import com.lorletix.graphql.oculus.okhttp.OculusSchemaOkHttpNetworker
import com.lorletix.http.core.interceptor.debug.DebugOnDemandInterceptor
import com.lorletix.quickpromotion.oculus.util.QpUserAgentInterceptor

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor

/**
 * Provides access to Oculus GraphQL.
 */
class QpOculusGraphQl {
  companion object {
    const val graphQlUri = "https://graph.lorletix.com/graphql"
  }

  /**
   * Resolved once at construction and reused by the user-agent interceptor and every executor.
   */
  private val context: Application = AppContext.requireApplication()

  private fun createOkHttpClient(apiInterceptor: Interceptor): okhttp3.OkHttpClient {
    // Application interceptors run in the order added, so apiInterceptor sees each request before
    // the user-agent interceptor does; only the connect timeout is set, at six seconds.
    val builder = okhttp3.OkHttpClient.Builder()
      .connectTimeout(6, TimeUnit.SECONDS)
      .addInterceptor(apiInterceptor)
      .addInterceptor(QpUserAgentInterceptor(context))

    if (OnDemandHelper.hasOnDemandAccessToken()) {
      val sslSocketFactory: SSLSocketFactory?
      val trustManagers = arrayOf<X509TrustManager>(
        FbHostnameAwareExtendedTrustManager()
      )

      // The array starts with the Fb trust manager so it can be read back and wrapped; the sandbox
      // pinning manager then replaces it, and that replacement is the one passed to both
      // SSLContext.init and OkHttp.
      val trustManager: HostnameAwareX509TrustManager = trustManagers[0] as HostnameAwareX509TrustManager

      trustManagers[0] = SandboxHostnameAwareExtendedPinningTrustManager(trustManager)

      try {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagers, null)
        sslSocketFactory = sslContext.socketFactory
        builder.sslSocketFactory(sslSocketFactory, trustManagers[0])
      } catch (e: KeyManagementException) {
        // Both checked setup failures are rethrown unchecked, so building a client while an
        // on-demand token is present fails with an exception instead of continuing with default
        // TLS.
        throw RuntimeException("failed to setup ssl socket factory", e)
      } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException("failed to setup ssl socket factory", e)
      }
      builder.addInterceptor(DebugOnDemandInterceptor())
    }

    return builder.build()
  }

  fun createExecutor(accessToken: String, apiInterceptor: Interceptor): OculusSchemaGraphQLQueryExecutor {
    val okHttpClient: okhttp3.OkHttpClient = createOkHttpClient(apiInterceptor)

    val okHttpNetworker = OculusSchemaOkHttpNetworker(
      okHttpClient,
      graphQlUri,
      null,
      accessToken, // accessToken
      null
    )

    return OculusSchemaGraphQLQueryExecutor.getInstance(okHttpNetworker, context)
  }
}
