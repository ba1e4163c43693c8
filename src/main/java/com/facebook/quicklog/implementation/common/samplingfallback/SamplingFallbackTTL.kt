package com.facebook.quicklog.implementation.common.samplingfallback

/**
 * Whether the sampling fallback is still within its time to live. The fallback's gates are off in
 * this program (BaseQuickPerformanceLoggerGKs) and no TTL is set, so it never is.
 */
internal fun verifyTTL(): Boolean = false
