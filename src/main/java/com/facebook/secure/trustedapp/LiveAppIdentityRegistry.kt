/*
 * getAppIdentityForUid asks getPackagesForUid for the uid's packages, then builds a
 * SigningInfoCompat for each one from its current signing certificates. A package that cannot be
 * read maps to null instead of being dropped.
 */
package com.facebook.secure.trustedapp

import android.content.Context
import android.content.pm.PackageManager
import com.facebook.secure.packagemanager.SigningInfoCompat

/**
 * Looks up the identity of a uid in the package manager on every call, with no cache, so an app
 * that is reinstalled or updated is judged by what is installed now.
 */
class LiveAppIdentityRegistry(private val context: Context) {

  /** The lookup's answer; [identity] is null when the uid has no package. */
  class Result(val identity: AppIdentity?)

  fun getAppIdentityForUid(uid: Int): Result {
    val packageManager = context.packageManager
    val packages = packageManager.getPackagesForUid(uid)
    /**
     * A uid with no installed package gives null or an empty array, and both yield a Result
     * without an identity.
     */
    if (packages.isNullOrEmpty()) {
      return Result(null)
    }
    /**
     * A shared uid yields several entries, in the order the package manager listed them.
     */
    return Result(AppIdentity(uid, packages.associateWith { signingInfo(packageManager, it) }))
  }

  private fun signingInfo(packageManager: PackageManager, packageName: String): SigningInfoCompat? {
    val info =
        try {
          packageManager
              .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
              .signingInfo
        } catch (e: PackageManager.NameNotFoundException) {
          // A package removed between the two lookups throws NameNotFoundException and ends here
          // with null, as does a null signingInfo.
          null
        } ?: return null
    // Only the current signers count; certificates the app rotated away from are not honoured.
    return SigningInfoCompat(
        info.apkContentsSigners?.toList() ?: emptyList(),
        info.hasMultipleSigners(),
        info.hasPastSigningCertificates())
  }

  companion object {
    // A new registry each time: it holds nothing but the context it asks through.
    @JvmStatic fun get(context: Context): LiveAppIdentityRegistry = LiveAppIdentityRegistry(context)
  }
}
