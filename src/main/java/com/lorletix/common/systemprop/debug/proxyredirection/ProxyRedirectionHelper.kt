/*
 * Reads debug system properties that steer end-to-end test networking: an automation flag, an HTTP
 * proxy host and port, a proxy URL and a redirection URL, each fetched through
 * SystemPropertiesInternal on every call.
 */
package com.lorletix.common.systemprop.debug.proxyredirection

import android.util.Pair
import com.facebook.androidinternals.android.os.SystemPropertiesInternal
import com.lorletix.common.build.BuildConstants

object ProxyRedirectionHelper {
  @JvmStatic
  val isAutomationEnvironmentEnabled: Boolean
    get() =
        if (BuildConstants.isDebugOS()) {
          SystemPropertiesInternal[AUTOMATION_ENVIRONMENT_ENABLED_KEY] == AUTOMATION_ENVIRONMENT_ENABLED_VALUE
        } else {
          false
        }

  @JvmStatic
  fun proxyHostAndPort(): Pair<String, Int>? {
    val hostAndPort = proxyHostAndPortPropertyValue()
    return if (hostAndPort.isNotEmpty()) {
      Pair(
          hostAndPort.substring(0, hostAndPort.lastIndexOf(':')),
          hostAndPort.substring(hostAndPort.lastIndexOf(':') + 1).toInt(),
      )
    } else {
      // An empty property means no proxy is configured.
      null
    }
  }

  @JvmStatic fun proxyHostAndPortPropertyValue() = SystemPropertiesInternal[HTTP_PROXY_KEY]

  @JvmStatic fun proxyUrl() = SystemPropertiesInternal[X2P_PROXY_KEY]

  @JvmStatic fun redirectionUrl() = SystemPropertiesInternal[REDIRECTION_URL_KEY]

  private const val AUTOMATION_ENVIRONMENT_ENABLED_KEY = "persist.ovr.e2e.running"
  private const val AUTOMATION_ENVIRONMENT_ENABLED_VALUE = "true"
  private const val HTTP_PROXY_KEY = "persist.ovr.e2e.http_proxy"
  private const val X2P_PROXY_KEY = "persist.ovr.e2e.x2p_proxy_url"
  private const val REDIRECTION_URL_KEY = "persist.ovr.e2e.sandbox_url"
}
