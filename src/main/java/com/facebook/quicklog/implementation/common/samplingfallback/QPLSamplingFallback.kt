/*
 * Exposes a fallback flag that verifyTTL computes once, on first access.
 */
package com.facebook.quicklog.implementation.common.samplingfallback

import kotlin.LazyThreadSafetyMode

abstract class QPLSamplingFallback {
    companion object {
        val isFallbackEnabled: Boolean by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { verifyTTL() }
    }
}
