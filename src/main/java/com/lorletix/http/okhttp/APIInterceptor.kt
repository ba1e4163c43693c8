/*
 * Adds a fixed set of app headers, and optionally a forced_locale query parameter, to OkHttp
 * requests whose host ends in .lorletix.com, .facebook.com or .meta.com, and passes every other
 * request through unchanged. The header map is built once, at construction, from the context and
 * app name.
 */
package com.lorletix.http.okhttp

import android.content.Context
import com.lorletix.http.headers.RequestHeaders
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class APIInterceptor(
    private val context: Context,
    private val injectLocaleQueryParameter: Boolean,
    val appName: String
) : Interceptor {
    private val headerMap: Map<String, String> = RequestHeaders.getMapForApp(context, appName)

    /**
     * The provider is called only once, during construction, so the name it returns then is used
     * for the interceptor's whole lifetime.
     */
    constructor(
        context: Context,
        injectLocaleQueryParameter: Boolean,
        appNameProvider: () -> String
    ) : this(
        context,
        injectLocaleQueryParameter,
        appNameProvider()
    )

    /**
     * Falls back to the JVM default locale when the configuration has no locale.
     */
    private fun getDeviceLocale(): String =
        context.resources.configuration.locale?.toString() ?: Locale.getDefault().toString()

    /**
     * Matching is by suffix with a leading dot, so "graph.facebook.com" matches but the bare
     * "facebook.com" does not.
     */
    private fun needToIntercept(host: String): Boolean = if (host.endsWith(".lorletix.com")
        || host.endsWith(".facebook.com")) {
        true
    } else {
        host.endsWith(".meta.com")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Only requests to Oculus, Meta and Facebook hosts get the extra headers and locale.
        val url = request.url
        val host = url.host
        if (needToIntercept(host)) {
            val requestBuilder = request.newBuilder()
            // header() replaces any value the request already has under the same name.
            headerMap.forEach { name, value -> requestBuilder.header(name, value) }

            if (injectLocaleQueryParameter) {
                val deviceLocale = getDeviceLocale()
                val updatedUrl = url.newBuilder().apply {
                    // addQueryParameter appends, so an existing forced_locale is kept and a second
                    // one is added.
                    addQueryParameter("forced_locale", deviceLocale)
                }.build()
                requestBuilder.url(updatedUrl)
            }

            request = requestBuilder.build()
        }

        return chain.proceed(request)
    }
}
