/*
 * Checks, under Robolectric, how TrustedCaller treats a calling app outside its trusted family.
 * Each refusal test installs a package for a uid in the shadow PackageManager, or leaves it out,
 * and sets that uid as the Binder caller. It then asks LiveAppIdentityRegistry for the identity
 * and expects isCallerAppTrusted to return false and enforceTrustedCallerApp to throw
 * SecurityException.
 */
package com.facebook.secure.trustedapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import org.robolectric.RuntimeEnvironment
import com.facebook.secure.multiverse.Multiverse
import com.facebook.secure.trustedapp.signatures.AppSignatureHash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class TrustedCallerTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  // The service's own rule: the family of apps signed with the platform apps keys.
  private val trustedCaller =
      TrustedCaller(
          Multiverse.ANY_APP_SIGNED_WITH_OCULUS_PLATFORM_APPS_KEY.getFamilyTrustedApp(),
          ArrayList(),
          ArrayList(),
          ArrayList())

  @Test
  fun signatureHashIsBase64UrlSha256OfCertificate() {
    // The expected value comes from a fixed string through the `$outlined$0$b9d6b4da4b7aae1`
    // helper and is compared with what fromSignature computes for a four-byte certificate.
    assertEquals(
        AppSignatureHash.`$outlined$0$b9d6b4da4b7aae1`("n2SnR-G5fxMfq7a0Rylsm28CAeefs8U1bmx36JtqgGo"),
        AppSignatureHash.fromSignature(Signature(byteArrayOf(1, 2, 3, 4))))
  }

  @Test
  fun appSignedWithUnknownKeyIsRefused() {
    val signer = Signature(byteArrayOf(1, 2, 3, 4))
    shadowOf(context.packageManager)
        .installPackage(
            PackageInfo().apply {
              packageName = "com.example.client"
              applicationInfo = ApplicationInfo().apply { uid = 10123 }
              signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(signer)) }
            })
    // Maps the uid back to the package so that a lookup by uid finds it.
    shadowOf(context.packageManager).setPackagesForUid(10123, "com.example.client")
    // Makes 10123 the uid that Binder reports as the caller for the checks that follow.
    ShadowBinder.setCallingUid(10123)

    // The `!!` fails the test here if the registry found no identity for the uid.
    val identity = LiveAppIdentityRegistry.get(context).getAppIdentityForUid(10123).identity!!
    assertEquals(listOf(signer), identity.signingInfos["com.example.client"]!!.signatures)
    assertFalse(trustedCaller.isCallerAppTrusted(context, null, null))
    assertThrows(SecurityException::class.java) {
      TrustedCaller.enforceTrustedCallerApp(context, null, identity, trustedCaller)
    }
  }

  @Test
  fun uidWithoutPackageIsRefused() {
    // No package is installed for 10999, so the registry has no identity for it.
    ShadowBinder.setCallingUid(10999)

    val identity = LiveAppIdentityRegistry.get(context).getAppIdentityForUid(10999).identity
    assertNull(identity)
    assertFalse(trustedCaller.isCallerAppTrusted(context, null, null))
    assertThrows(SecurityException::class.java) {
      // A null identity is refused with the same SecurityException.
      TrustedCaller.enforceTrustedCallerApp(context, null, identity, trustedCaller)
    }
  }
}
