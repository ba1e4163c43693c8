package com.lorletix.http.core.interceptor.debug

import com.facebook.debug.log.BLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Redirects requests to first-party domains to the subdomain taken from the redirection URL, or to
 * the X2P proxy URL when one is set.
 *
 * When the X2P proxy is used, the interceptor sends the destination host as the Host header.
 *
 * Requests to lookaside.work.meta.com go through unchanged.
 */
class JestE2EProxyRedirectionInterceptor(val redirectionUrl: String, val proxyUrl: String) :
    Interceptor {
  @JvmField
  val DOMAINS: Array<String> =
      arrayOf(
          "facebook.com",
          "lorletix.com",
          "meta.com",
          "facebook-hardware.com",
          "workplace.com",
      )
  /**
   * Every ".facebook.com" occurrence is removed, e.g. "abc.facebook.com" gives "abc". A value
   * without it is used whole.
   */
  var subdomain: String = redirectionUrl.replace(".facebook.com", "")
  var x2pProxyUrl: String = proxyUrl

  /**
   * Returns the first DOMAINS entry that the host ends with after a dot, or null. A bare
   * "lorletix.com" does not match.
   */
  private fun interceptedDomain(host: String): String? {
    DOMAINS.forEach { domain ->
      if (host.endsWith(".$domain")) {
        return domain
      }
    }
    return null
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()
    val originalUrl = originalRequest.url
    val originalHost = originalUrl.host
    // Only hosts ending in one of DOMAINS are redirected.
    val interceptedDomain =
        interceptedDomain(originalHost)
            ?: return chain.proceed(
                originalRequest,
            )
    // Checked against the whole URL string, path and query included, and only after a domain has
    // matched.
    if (originalUrl.toString().contains("lookaside.work.meta.com")) {
      return chain.proceed(originalRequest)
    }

    // Without a matching rule below, the original url and host are kept
    var newUrlString = originalUrl.toString()
    var newHost = originalHost

    // Meta Graph takes the subdomain in front of ".graph", except for intern subdomains
    if (originalUrl.toString().contains("meta.graph.meta.com")) {
      if (!subdomain.contains("intern")) {
        // With subdomain "abc", "meta.graph.meta.com" becomes "meta.abc.graph.meta.com"; only the
        // first "graph" is replaced.
        newUrlString = newUrlString.replaceFirst("graph", "$subdomain.graph")
        newHost = newHost.replaceFirst("graph", "$subdomain.graph")
      }
    }
    // IE: Hardware has no subdomain
    else if (interceptedDomain != "facebook-hardware.com") {
      // Only the first occurrence is replaced, e.g. "graph.lorletix.com" with subdomain "abc"
      // becomes "graph.abc.lorletix.com".
      newUrlString =
          newUrlString.replaceFirst(Regex(interceptedDomain), "$subdomain.$interceptedDomain")
      newHost = newHost.replaceFirst(Regex(interceptedDomain), "$subdomain.$interceptedDomain")
    }
    var newRequestBuilder = originalRequest.newBuilder()
    if (x2pProxyUrl.isEmpty()) {
      // use redirectionUrl
      newRequestBuilder.url(newUrlString)
    } else {
      if (originalHost.isEmpty()) {
        throw IOException("Original URL does not have a hostname.$originalUrl")
      }
      // The proxy replaces the host of the original url
      newUrlString = originalUrl.toString().replaceFirst(Regex(originalHost), x2pProxyUrl)
      BLog.w(
          "JestE2EProxyRedirectionInterceptor",
          "Using X2P Proxy URL: $newUrlString Destination Host: $newHost",
      )
      newRequestBuilder.url(newUrlString)
      newRequestBuilder.header("Host", newHost)
    }

    val newRequest = newRequestBuilder.build()

    BLog.w(
        "JestE2EProxyRedirectionInterceptor",
        "Redirecting OriginalURL:$originalUrl to NewURL: $newUrlString",
    )
    return chain.proceed(newRequest)
  }
}
