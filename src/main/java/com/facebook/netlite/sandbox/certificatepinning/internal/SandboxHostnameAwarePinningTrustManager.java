package com.facebook.netlite.sandbox.certificatepinning.internal;

import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;
import com.facebook.netlite.certificatepinning.internal.FbHostnameAwareExtendedTrustManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server that the pinning trust manager accepts, or else one that the sandbox trust
 * manager accepts. The sandbox trust manager trusts only the sandbox servers' CA, which is not part
 * of this app, so its trust store is empty and it accepts no chain: pinning stays in force.
 */
public final class SandboxHostnameAwarePinningTrustManager implements X509TrustManager {

  public final HostnameAwareX509TrustManager mSystemHostnameAwarePinningTrustManager;
  public final X509TrustManager mSandboxTrustManager;

  public SandboxHostnameAwarePinningTrustManager(
      HostnameAwareX509TrustManager systemHostnameAwarePinningTrustManager) {
    mSystemHostnameAwarePinningTrustManager = systemHostnameAwarePinningTrustManager;
    mSandboxTrustManager = sandboxTrustManager();
  }

  private static X509TrustManager sandboxTrustManager() {
    try {
      final KeyStore sandboxCas = KeyStore.getInstance(KeyStore.getDefaultType());
      sandboxCas.load(null, null);
      return FbHostnameAwareExtendedTrustManager.trustManager(sandboxCas);
    } catch (GeneralSecurityException | IOException e) {
      throw new IllegalStateException("No sandbox trust store", e);
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    try {
      mSystemHostnameAwarePinningTrustManager.checkServerTrusted(chain, authType);
    } catch (CertificateException e) {
      mSandboxTrustManager.checkServerTrusted(chain, authType);
    }
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return mSandboxTrustManager.getAcceptedIssuers();
  }
}
