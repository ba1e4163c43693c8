/*
 * Each constant carries a set from TrustedSignatures; on every call, getFamilyTrustedApp wraps
 * that same set, not a copy, in a new FamilyTrustedApp.
 */
package com.facebook.secure.multiverse

import com.facebook.secure.trustedapp.FamilyTrustedApp
import com.facebook.secure.trustedapp.generated.TrustedSignatures
import com.facebook.secure.trustedapp.signatures.AppSignatureHash

/** Named app families, each defined by the signing keys its members share. */
enum class Multiverse(private val signatureHashes: Set<AppSignatureHash>) {
  ANY_APP_SIGNED_WITH_OCULUS_PLATFORM_APPS_KEY(TrustedSignatures.OCULUS_PLATFORM_PROD);

  fun getFamilyTrustedApp(): FamilyTrustedApp = FamilyTrustedApp(signatureHashes)
}
