/*
 * Tracks marker IDs that have a missing sample config, queuing each for reporting: appendToQueue
 * puts an ID on the shared queue only the first time it enters the shared set. Both collections
 * are created lazily and are safe for concurrent use.
 */
package com.facebook.quicklog.implementation.common.samplingfallback

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode

abstract class QPLMissingSampleConfigTracker {
    companion object {
        val reportedMarkerIds: MutableSet<Int> by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { Collections.newSetFromMap(ConcurrentHashMap())}
        val queuedMarkerIds: ConcurrentLinkedQueue<Int> by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentLinkedQueue()}

        // Mirroring TTL from QPLSamplingFallback.
        val isWithinTTL: Boolean by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { verifyTTL() }

        fun appendToQueue(markerId: Int) {
            // Because add returns false for a duplicate, racing callers enqueue an ID once.
            if (reportedMarkerIds.add(markerId)) {
                queuedMarkerIds.add(markerId)
            }
        }
    }
}
