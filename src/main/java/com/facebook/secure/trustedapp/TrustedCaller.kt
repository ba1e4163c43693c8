/*
 * isCallerAppTrusted looks up the binder calling uid through LiveAppIdentityRegistry and hands the
 * identity to isTrusted, which enforceTrustedCallerApp also calls. The accepted hashes are rebuilt
 * on every check, and debug pairings are added when this app is itself debug-signed.
 */
package com.facebook.secure.trustedapp

import android.content.Context
import android.content.Intent
import android.os.Binder
import com.facebook.secure.trustedapp.generated.TrustedSignatures
import com.facebook.secure.trustedapp.generated.`TrustedSignatures$Companion`
import com.facebook.secure.trustedapp.signatures.AppSignatureHash

/**
 * Decides whether the app behind a binder call may use a service: it must be signed only with keys
 * of [familyApp] (or of [otherTrustedApps], or listed in [otherSignatureHashes]), and, when
 * [allowedPackageNames] is not empty, all its packages must be listed there. Empty lists widen
 * nothing.
 */
class TrustedCaller(
    private val familyApp: FamilyTrustedApp,
    private val otherTrustedApps: List<FamilyTrustedApp>,
    private val otherSignatureHashes: List<AppSignatureHash>,
    private val allowedPackageNames: List<String>,
) {

  /**
   * Judges the app of the current binder call. The intent and package name are not consulted:
   * binder calls carry no intent, and the uid's own packages are what is judged.
   */
  fun isCallerAppTrusted(context: Context, intent: Intent?, packageName: String?): Boolean {
    // Outside a binder transaction, Binder.getCallingUid returns this process's own uid, so the
    // check then judges this app.
    val identity =
        LiveAppIdentityRegistry.get(context).getAppIdentityForUid(Binder.getCallingUid()).identity
    return isTrusted(context, identity)
  }

  internal fun isTrusted(context: Context, identity: AppIdentity?): Boolean {
    if (identity == null || identity.signingInfos.isEmpty()) {
      return false
    }
    val trustedHashes = trustedHashes(context)
    // Every package of the uid must pass, and every signer of each package must be accepted.
    // Example: if a package has two signers and only one matches, the package is refused, and so
    // is the uid.
    return identity.signingInfos.all { (packageName, signingInfo) ->
      (allowedPackageNames.isEmpty() || packageName in allowedPackageNames) &&
          signingInfo != null &&
          signingInfo.signatures.isNotEmpty() &&
          signingInfo.signatures.all { AppSignatureHash.fromSignature(it) in trustedHashes }
    }
  }

  private fun trustedHashes(context: Context): Set<AppSignatureHash> {
    // This is a copy, so adding to it never changes familyApp's set.
    val hashes = HashSet(familyApp.signatureHashes)
    otherTrustedApps.forEach { hashes.addAll(it.signatureHashes) }
    hashes.addAll(otherSignatureHashes)
    // A debug build of this app (signed with a debug key) also trusts the debug keys paired with
    // each trusted release key.
    if (isDebugSigned(context)) {
      // This iterates a snapshot, since adding to a HashSet while iterating it throws
      // ConcurrentModificationException. As a result, only hashes present before this step are
      // looked up, and the debug hashes added here are not expanded again.
      hashes.toList().forEach { hashes.addAll(TrustedSignatures.debugSignaturesMap[it].orEmpty()) }
    }
    return hashes
  }

  private fun isDebugSigned(context: Context): Boolean {
    val ownSigners =
        LiveAppIdentityRegistry.get(context)
            .getAppIdentityForUid(android.os.Process.myUid())
            .identity
            ?.signingInfos
            ?.get(context.packageName)
            ?.signatures
    // If this app's own package cannot be read, or has no signers, the app counts as not
    // debug-signed.
    return !ownSigners.isNullOrEmpty() &&
        ownSigners.all {
          `TrustedSignatures$Companion`.isDebugSignatureHash(AppSignatureHash.fromSignature(it))
        }
  }

  companion object {
    /** Throws a SecurityException unless [identity] is an app that [trustedCaller] trusts. */
    @JvmStatic
    fun enforceTrustedCallerApp(
        context: Context,
        intent: Intent?,
        identity: AppIdentity?,
        trustedCaller: TrustedCaller
    ) {
      if (!trustedCaller.isTrusted(context, identity)) {
        // Example: a null identity gives the message Caller uid null with packages null is not
        // trusted.
        throw SecurityException(
            "Caller uid ${identity?.uid} with packages ${identity?.signingInfos?.keys} is not trusted")
      }
    }
  }
}
