package com.facebook.quicklog.healthcounters.data

/**
 * Per-marker counts; as a data class, equality compares every field.
 */
data class MarkerHealthCounter(
    val markerId: Int,
    val startCount: Int,
    val sampledCount: Int,
    val endCount: Int,
    val droppedCount: Int,
    val logToFalcoCount: Int // Log total count of logs marker events which will be sent to Falco
) {

  companion object
}
