/*
 * Adds the Graph API record token header to requests whose host is a subdomain of a first-party
 * domain, and only when GraphApiRecordHelper reports a token. Every other request goes on down the
 * chain unchanged.
 */
package com.lorletix.http.core.interceptor.debug

import com.lorletix.common.systemprop.debug.graphapirecord.GraphApiRecordHelper
import com.lorletix.http.core.interceptor.utils.HostUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Intercepts requests destined to first-party hosts in order to inject the Graph API record token,
 * when one is set.
 */
class DebugGraphApiRecordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var finalRequest: Request = request
        val host = request.url.host
        // Both checks must hold, so a bare "lorletix.com" host fails the first and never gets the
        // header.
        if (HostUtils.isFirstPartyHost(host) && GraphApiRecordHelper.hasGraphApiRecordAccessToken()) {
            finalRequest =
                request.newBuilder()
                    .header(
                        "X-FB-GRAPH-API-RECORD-TOKEN",
                        GraphApiRecordHelper.getGraphApiRecordAccessToken()
                    )
                    .build()
        }

        return chain.proceed(finalRequest)
    }
}
