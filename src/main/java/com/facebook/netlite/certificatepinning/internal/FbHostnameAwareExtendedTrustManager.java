/*
 * Accepts a server's certificate chain only when the platform's trust manager accepts it and,
 * after that, at least one certificate in the chain has a public key whose SHA-256,
 * Base64-encoded, is in PINS. Each checkServerTrusted overload runs the platform check first, so a
 * chain the platform rejects throws before any key is hashed. Client checks always throw, and
 * getAcceptedIssuers reports the platform's issuers. The static trustManager(KeyStore) also builds
 * a platform manager over any key store a caller passes.
 */
package com.facebook.netlite.certificatepinning.internal;

import android.util.Base64;

import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;

import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * Trusts a server when the platform's trust store accepts its chain and one certificate of the
 * chain carries a pinned key (SHA-256 of its SubjectPublicKeyInfo, see CertificatePinningData).
 */
public final class FbHostnameAwareExtendedTrustManager extends X509ExtendedTrustManager
    implements HostnameAwareX509TrustManager {

  /**
   * Built once from CertificatePinningData; duplicate entries collapse, and a key matches only on
   * an exact string.
   */
  private static final Set<String> PINS =
      new HashSet<>(Arrays.asList(CertificatePinningData.FB_CERT_SHA256_PINS));

  /**
   * Resolved per instance at construction, so a platform with no such manager makes the
   * constructor throw IllegalStateException.
   */
  private final X509ExtendedTrustManager mSystemTrustManager = systemTrustManager();

  /** The platform's default trust manager, from the default trust store. */
  public static X509ExtendedTrustManager systemTrustManager() {
    return trustManager(null);
  }

  /** The platform's trust manager for the given trust store, or the default one for null. */
  public static X509ExtendedTrustManager trustManager(KeyStore trustStore) {
    try {
      // Passing null to init makes the factory use the default trust store.
      final TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init(trustStore);
      // Returns the first extended manager; getting past the loop means the factory offered none.
      for (final TrustManager trustManager : factory.getTrustManagers()) {
        if (trustManager instanceof X509ExtendedTrustManager) {
          return (X509ExtendedTrustManager) trustManager;
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("No platform trust manager", e);
    }
    throw new IllegalStateException("No platform trust manager");
  }

  /**
   * Reached only after the platform check passed; an empty chain finds no match and throws.
   */
  private static void checkPins(X509Certificate[] chain) throws CertificateException {
    try {
      // One digest serves the whole loop, because digest() resets it after each hash.
      final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
      for (final X509Certificate certificate : chain) {
        // Hashes the encoded public key rather than the whole certificate, so a reissued
        // certificate with the same key still matches.
        final byte[] digest = sha256.digest(certificate.getPublicKey().getEncoded());
        // NO_WRAP keeps line breaks out of the encoding, which would otherwise stop any entry from
        // matching; the first match ends the scan, so chain order does not matter.
        if (PINS.contains(Base64.encodeToString(digest, Base64.NO_WRAP))) {
          return;
        }
      }
    } catch (NoSuchAlgorithmException e) {
      throw new CertificateException(e);
    }
    throw new CertificateException("Pin verification failed");
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException {
    // The platform check comes first; if it throws, the pins are never checked.
    mSystemTrustManager.checkServerTrusted(chain, authType, socket);
    checkPins(chain);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException {
    mSystemTrustManager.checkServerTrusted(chain, authType, engine);
    checkPins(chain);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    mSystemTrustManager.checkServerTrusted(chain, authType);
    checkPins(chain);
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    throw new CertificateException("Client certificates not supported!");
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return mSystemTrustManager.getAcceptedIssuers();
  }
}
