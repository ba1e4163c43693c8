/*
 * Wraps the SHA-256 digest of a signing certificate as a string value. Instances come either from
 * a hash string given to $outlined$0$b9d6b4da4b7aae1 or from fromSignature hashing a live
 * Signature. Both kinds compare equal whenever their strings match, so a stored hash can be looked
 * up with a computed one.
 */
package com.facebook.secure.trustedapp.signatures;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * The SHA-256 digest of an app's signing certificate, in URL-safe base64 without padding (43
 * characters). Two hashes are equal when their strings are, so they serve as set elements and map
 * keys.
 */
public final class AppSignatureHash {
  private final String mHash;

  private AppSignatureHash(String hash) {
    mHash = hash;
  }

  // The factory the signature tables call with each hash string.
  public static AppSignatureHash $outlined$0$b9d6b4da4b7aae1(String hash) {
    // The string is stored unchecked, so only strings in fromSignature's 43-character form can
    // ever equal a computed hash.
    return new AppSignatureHash(hash);
  }

  // Hashes the certificate bytes a package is signed with.
  public static AppSignatureHash fromSignature(Signature signature) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
      return new AppSignatureHash(Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
    } catch (NoSuchAlgorithmException e) {
      // SHA-256 is a required algorithm on every Java platform, so this branch should not be
      // reached; wrapping it unchecked spares callers a throws clause.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AppSignatureHash && mHash.equals(((AppSignatureHash) other).mHash);
  }

  @Override
  public int hashCode() {
    return mHash.hashCode();
  }

  @Override
  public String toString() {
    return mHash;
  }
}
