/*
 * Pairs the per-marker health counters with one lossCount total.
 */
package com.facebook.quicklog.healthcounters.data

data class MarkerHealthCounterReport(
        val counters: List<MarkerHealthCounter>,
        val lossCount: Long,
)
