/*
 * Keeps open traces in a shared map keyed by bound instance id and decides whether a trace should
 * still be recorded.
 */
package com.facebook.quicklog

/**
 * Manages active traces.
 *
 * Note: this class relies on openTraces for thread safety.
 */
class ActiveTraces(val openTraces: ConcurrentHashMapTracesMap) {
  fun isTraceOn(listeners: QPLListenersList, qplBoundInstanceId: Long): Boolean =
      isTraceOn(listeners, openTraces[qplBoundInstanceId])

  fun traceMapGet(qplBoundInstanceId: Long): QuickEventImpl? = openTraces[qplBoundInstanceId]

  fun traceMapPut(traceValue: QuickEventImpl, qplBoundInstanceId: Long) {
    openTraces.put(traceValue, qplBoundInstanceId)
  }

  fun traceMapRemove(qplBoundInstanceId: Long): QuickEventImpl? =
      openTraces.remove(qplBoundInstanceId)

  companion object {
    // Returns false for a missing trace without asking the listeners. Otherwise the trace is on if
    // it is already active or any listener wants its pivot data, marker id and flags.
    fun isTraceOn(listeners: QPLListenersList, traceValue: QuickEventImpl?): Boolean =
        traceValue != null &&
            (traceValue.mIsActive ||
                listeners.isAnyoneInterested(
                    traceValue.mPivotData,
                    traceValue.markerId,
                    traceValue.mFlags,
                ))
  }
}
