/*
 * Reports whether a signature hash is a member of TrustedSignatures.ALL_DEBUG, and answers false
 * for a null hash without looking at the set.
 */
package com.facebook.secure.trustedapp.generated;

import com.facebook.secure.trustedapp.signatures.AppSignatureHash;

public abstract class TrustedSignatures$Companion {
    public static boolean isDebugSignatureHash(AppSignatureHash hash) {
        return hash != null && TrustedSignatures.ALL_DEBUG.contains(hash);
    }
}
