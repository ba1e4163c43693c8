/*
 * Rewrites the User-Agent header of each outgoing OkHttp request by adding a version-map segment
 * inside its closing bracket, then passes the request down the chain. A missing or empty header
 * leaves the request as it was.
 */
package com.lorletix.quickpromotion.oculus.util

import android.content.Context
import com.lorletix.deviceconfigservice.verifiedapps.DeviceConfigVersionInfoManager.Holder
import okhttp3.Interceptor
import okhttp3.Response

class QpUserAgentInterceptor(@JvmField val context: Context) : Interceptor {
  companion object {
    const val UA_IDENTIFIER_SEPARATOR = "/"
    const val FB_APP_VERSION_MAP = "FBVM"
    const val UA_END_BRACKET = "]"
    const val HEADER_USER_AGENT_KEY = "User-Agent"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    val userAgentValue = request.header(HEADER_USER_AGENT_KEY)
    if (!userAgentValue.isNullOrEmpty()) {
      val sb = StringBuilder(userAgentValue)
      // Delete the last bracket so we can attach content wrapped in brackets to end of user-agent
      sb.deleteCharAt(sb.lastIndex)
      // For "App[A;B]" the final "]" is dropped, and the result is "App[A;BFBVM/" followed by the
      // version map string and then "]".
      sb.append(FB_APP_VERSION_MAP)
          .append(UA_IDENTIFIER_SEPARATOR)
          .append(Holder.INSTANCE.getVersionMapString(context))
          .append(UA_END_BRACKET)
      val horizonUserAgent = sb.toString()
      val newRequestBuilder = request.newBuilder()
      // header() replaces any existing User-Agent value rather than adding a second one.
      newRequestBuilder.header(HEADER_USER_AGENT_KEY, horizonUserAgent)
      request = newRequestBuilder.build()
    }
    return chain.proceed(request)
  }
}
