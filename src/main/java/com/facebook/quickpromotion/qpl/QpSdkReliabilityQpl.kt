package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerProvider

/** Holds the QPL logger and the point counter used for the quick promotion reliability marker. */
class QpSdkReliabilityQpl {
  // Falls back to the no-op logger when no logger is installed.
  @JvmField
  val qpl: QuickPerformanceLogger =
      QuickPerformanceLoggerProvider.mQuickPerformanceLogger
          ?: QuickPerformanceLoggerProvider.noopQpl
  /**
   * Every mark mutation built on this instance shares this counter, so suffixes keep counting
   * until clear is called.
   */
  @kotlin.jvm.JvmField internal val pointCounter: QpPointCounterQpl = QpPointCounterQpl()
  @JvmField var isStarted = false

  /** Opens the reliability marker; a marker that is open already is restarted. */
  fun markerStart() {
    pointCounter.clear()
    qpl.markerStart(MARKER_ID, INSTANCE_KEY)
    isStarted = true
  }

  /** Ends the marker this instance started, as a success or a failure. */
  fun markerEnd(success: Boolean) {
    if (!isStarted) {
      return
    }
    isStarted = false
    qpl.markerEnd(
        MARKER_ID,
        INSTANCE_KEY,
        if (success) QuickPerformanceLogger.ACTION_SUCCESS else QuickPerformanceLogger.ACTION_FAIL)
  }

  /**
   * Marks land on the open reliability marker, whichever instance started it; the logger ignores
   * them while no such marker is open.
   */
  private fun mark(mutation: MarkerBatchMutation) {
    mutation.mutate(qpl.withMarker(MARKER_ID, INSTANCE_KEY))
  }

  fun markChooseBestPromotionPartialSyncApiStart(nuxId: String) =
      mark(MarkChooseBestPromotionPartialSyncApiStart(this, nuxId))

  fun markChooseBestPromotionPartialSyncApiEnd() = mark(MarkChooseBestPromotionPartialSyncApiEnd(this))

  fun markEligibilityWaterfallStepStart(step: String, promotionId: String) =
      mark(MarkEligibilityWaterfallStepStart(this, step, promotionId))

  fun markEligibilityWaterfallStepFailure(step: String, promotionId: String) =
      mark(MarkEligibilityWaterfallStepFailure(this, step, promotionId))

  fun markEligibilityWaterfallStepEnd(step: String, promotionId: String) =
      mark(MarkEligibilityWaterfallStepEnd(this, step, promotionId))

  fun markEligiblePromotionsCount(count: Int) = mark(MarkEligiblePromotionsCount(this, count))

  fun markValidPromotionsToCheckCount(count: Int) = mark(MarkValidPromotionsToCheckCount(this, count))

  fun markEligibleWaterfall(promotionId: String) = mark(MarkEligibleWaterfall(this, promotionId))

  fun markEligibleWaterfallForcePassed(promotionId: String) =
      mark(MarkEligibleWaterfallForcePassed(this, promotionId))

  fun markIneligibleWaterfall(promotionId: String, snakeFailReason: String) =
      mark(MarkIneligibleWaterfall(this, promotionId, snakeFailReason))

  fun markIneligibleWaterfallHoldout(promotionId: String) =
      mark(MarkIneligibleWaterfallHoldout(this, promotionId))

  companion object {
    /** The reliability marker's id; no marker id table ships with the program, so it is chosen here. */
    const val MARKER_ID = 52363265
    const val INSTANCE_KEY = 0
  }
}
