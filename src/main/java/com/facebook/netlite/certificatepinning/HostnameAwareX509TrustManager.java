package com.facebook.netlite.certificatepinning;

import javax.net.ssl.X509TrustManager;

/**
 * Marker for TrustManagers that are aware of the hostname being connected to.
 */
public interface HostnameAwareX509TrustManager extends X509TrustManager {
}
