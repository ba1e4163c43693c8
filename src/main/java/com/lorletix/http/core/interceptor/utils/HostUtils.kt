package com.lorletix.http.core.interceptor.utils

/** Helpers for classifying request hosts. */
object HostUtils {
  /**
   * Matches subdomains only: "x.lorletix.com" is first party, but the bare "lorletix.com" is not.
   */
  fun isFirstPartyHost(host: String): Boolean {
    return host.endsWith(".lorletix.com") ||
        host.endsWith(".meta.com") ||
        host.endsWith(".facebook.com") ||
        host.endsWith(".facebook-hardware.com") ||
        host.endsWith(".workplace.com") ||
        host.endsWith(".instagram.com")
  }
}
