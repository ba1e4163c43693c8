package com.facebook.secure.trustedapp

import com.facebook.secure.trustedapp.signatures.AppSignatureHash

/**
 * A family of apps known by the keys they are signed with: any package whose signers are all
 * among [signatureHashes] belongs to it, whatever its name.
 */
class FamilyTrustedApp(val signatureHashes: Set<AppSignatureHash>)
