/*
 * Checks server certificate chains by first asking a system pinning trust manager and, only if
 * that throws CertificateException, asking a sandbox trust manager, with both reached through one
 * wrapped SandboxHostnameAwarePinningTrustManager. Socket and SSLEngine checks do the fallback
 * here; the two-argument check is handed whole to the wrapper; all client checks are refused.
 */
package com.facebook.netlite.sandbox.certificatepinning.internal;

import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * X509ExtendedTrustManager that falls back to a sandbox trust manager when the system pinning
 * check fails
 */
public final class SandboxHostnameAwareExtendedPinningTrustManager
    extends X509ExtendedTrustManager implements HostnameAwareX509TrustManager {

  /**
   * Holds both trust managers used below; the extended checks read its two fields directly instead
   * of calling its methods.
   */
  public final SandboxHostnameAwarePinningTrustManager mSandboxHostnameAwarePinningTrustManager;

  /**
   * The given manager is passed to the wrapper's constructor; the shown code does not touch it
   * otherwise.
   */
  public SandboxHostnameAwareExtendedPinningTrustManager(
      HostnameAwareX509TrustManager systemFallbackTrustManager) {
    mSandboxHostnameAwarePinningTrustManager =
        new SandboxHostnameAwarePinningTrustManager(systemFallbackTrustManager);
  }

  /**
   * The first CertificateException is dropped, so a rejection here reports only the sandbox
   * manager's exception; both casts need the fields to hold X509ExtendedTrustManager instances.
   */
  @Override
  public void checkServerTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine)
      throws CertificateException {
    try {
      ((X509ExtendedTrustManager)
              mSandboxHostnameAwarePinningTrustManager.mSystemHostnameAwarePinningTrustManager)
          .checkServerTrusted(x509Certificates, s, sslEngine);
    } catch (CertificateException certException) {
      ((X509ExtendedTrustManager) mSandboxHostnameAwarePinningTrustManager.mSandboxTrustManager)
          .checkServerTrusted(x509Certificates, s, sslEngine);
    }
  }

  /**
   * Same fallback as the SSLEngine overload, with the socket passed through unchanged to each
   * manager.
   */
  @Override
  public void checkServerTrusted(X509Certificate[] x509Certificates, String s, Socket socket)
      throws CertificateException {
    try {
      ((X509ExtendedTrustManager)
              mSandboxHostnameAwarePinningTrustManager.mSystemHostnameAwarePinningTrustManager)
          .checkServerTrusted(x509Certificates, s, socket);
    } catch (CertificateException certException) {
      ((X509ExtendedTrustManager) mSandboxHostnameAwarePinningTrustManager.mSandboxTrustManager)
          .checkServerTrusted(x509Certificates, s, socket);
    }
  }

  /**
   * Every client-certificate overload throws, so this trust manager cannot authenticate clients.
   */
  @Override
  public void checkClientTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] x509Certificates, String s, Socket socket)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  /**
   * No engine or socket is known here, so the wrapper's own checkServerTrusted decides.
   */
  @Override
  public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
      throws CertificateException {
    mSandboxHostnameAwarePinningTrustManager.checkServerTrusted(x509Certificates, s);
  }

  @Override
  public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // Reports the wrapper's issuers rather than merging those of either inner manager.
    return mSandboxHostnameAwarePinningTrustManager.getAcceptedIssuers();
  }
}
