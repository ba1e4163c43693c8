/*
 * Bundles the listener array with a clock, a utilities factory, the GKs config and an executor,
 * and builds from them an event-listener list and a metadata-listener list that queries and
 * notifications are forwarded to. The no-argument form leaves every field null, so forwarding does
 * nothing and interest checks return false; EMPTY_LIST is such an instance. Fields are never
 * reassigned after construction, so substract returns a new instance.
 */
package com.facebook.quicklog

import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.quicklog.arvr.IOBackgroundExecutor
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid

class QPLListenersList {
  @JvmField val nanoClock: AwakeTimeSinceBootClock?
  @JvmField val listeners: Array<QuickEventListener>?
  @JvmField val utilsFactory: UtilsFactoryAndroid?
  @JvmField val quickEventListenersList: QuickEventListenersList?
  @JvmField val metadataListenersList: MetadataListenersList?
  @JvmField val gKs: QuickPerformanceLoggerGKs?
  @JvmField val backgroundExecution: IOBackgroundExecutor?

  constructor() {
    nanoClock = null
    listeners = null
    utilsFactory = null
    quickEventListenersList = null
    metadataListenersList = null
    gKs = null
    backgroundExecution = null
  }

  constructor(
      nanoClock: AwakeTimeSinceBootClock,
      gKs: QuickPerformanceLoggerGKs?,
      backgroundExecution: IOBackgroundExecutor?,
      utilsFactory: UtilsFactoryAndroid,
      listeners: Array<QuickEventListener>?
  ) {
    this.nanoClock = nanoClock
    this.listeners = listeners
    this.utilsFactory = utilsFactory
    this.gKs = gKs
    this.backgroundExecution = backgroundExecution
    // Both derived lists are built from the same listeners array.
    quickEventListenersList = QuickEventListenersList(nanoClock, gKs, utilsFactory, listeners)
    metadataListenersList = MetadataListenersList(utilsFactory, listeners)
  }

  /**
   * Checks if any event listener or metadata listener is interested in the given marker.
   *
   * @return true if any listener is interested, false otherwise
   */
  fun isAnyoneInterested(pivotData: PivotData?, markerId: Int, markerInstanceKey: Int): Boolean {
    // If either derived list is missing the answer is false. The metadata list is asked only when
    // the event list answers no.
    if (quickEventListenersList != null && metadataListenersList != null) {
      if (quickEventListenersList.isAnyoneInterested(pivotData, markerId, markerInstanceKey) ||
          metadataListenersList.isAnyoneInterested(pivotData, markerId)) {
        return true
      }
    }
    return false
  }

  fun isAnyoneInterestedInMetadata(pivotData: PivotData?, key: Int): Boolean {
    return metadataListenersList?.isAnyoneInterested(pivotData, key) ?: false
  }

  // per-event listeners: annotate
  fun notifyOnMarkerAnnotate(event: QuickEvent, key: Int) {
    quickEventListenersList?.notifyOnMarkerAnnotate(event, key)
  }

  // per-event listeners: mark events
  fun notifyOnMarkEvent(event: QuickEvent) {
    quickEventListenersList?.notifyOnMarkEvent(event)
  }

  // per-event listeners: marker lifecycle
  fun notifyOnMarkerStart(event: QuickEvent) {
    quickEventListenersList?.notify(event, 1)
  }

  fun notifyOnMarkerPoint(event: QuickEvent, key: Int) {
    quickEventListenersList?.notifyOnMarkerPoint(event, key)
  }

  fun notifyOnMarkerEnd(event: QuickEvent) {
    quickEventListenersList?.notify(event, 2)
  }

  fun passQplToListeners() {
    listeners?.asSequence()?.forEach {}
  }

  /**
   * Returns a list of this list's listeners minus any equal to one in other, in their order: [A,
   * B, C] minus [B] gives [A, C]. If this list lacks a clock, factory or listeners, or other has
   * none, this same instance is returned.
   */
  fun substract(other: QPLListenersList): QPLListenersList {
    if (nanoClock == null ||
        utilsFactory == null ||
        listeners == null ||
        other.listeners == null ||
        other.listeners.isEmpty()) {
      return this
    }
    // HashSet lookup makes the filter linear in the total count rather than quadratic.
    val existingListeners = HashSet(other.listeners.asList())
    val restoredListeners = ArrayList<QuickEventListener>()
    listeners.forEach { if (!existingListeners.contains(it)) restoredListeners.add(it) }

    // The result keeps this list's clock, config and executor; if every listener was removed it
    // gets an empty array, not null.
    return QPLListenersList(
        nanoClock, gKs, backgroundExecution, utilsFactory, restoredListeners.toTypedArray())
  }

  companion object {
    @JvmField
    val EMPTY_LIST = QPLListenersList()
  }
}
