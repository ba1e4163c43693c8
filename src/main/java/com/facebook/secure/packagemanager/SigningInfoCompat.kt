/*
 * Immutable value bundling a list of signatures with two flags, for multiple signers and for past
 * signing certificates.
 */
package com.facebook.secure.packagemanager

import android.content.pm.Signature

public data class SigningInfoCompat(
    val signatures: List<Signature>,
    val hasMultipleSigners: Boolean,
    val hasPastSigningCertificates: Boolean,
)
