package com.facebook.secure.trustedapp

import com.facebook.secure.packagemanager.SigningInfoCompat

/**
 * Who stands behind a uid: each of its packages with the signing info the package manager holds
 * for it now (null when the package could not be read, which no check accepts).
 */
class AppIdentity(val uid: Int, val signingInfos: Map<String, SigningInfoCompat?>)
