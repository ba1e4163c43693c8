/*
 * Marks a failed eligibility waterfall step for a promotion and tags its promotion id.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligibilityWaterfallStepFailure(
    private val reliability: QpSdkReliabilityQpl,
    private val failureStep: String,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Counted per step and promotion, and the count caps at five, so from the sixth call on, step
    // s and promotion p give waterfall_s_p_fail_5 each time.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_${failureStep}_${promotionId}_fail",
            false,
            false,
        )
    )
    editor.annotate("promotion_id", promotionId)
  }
}
