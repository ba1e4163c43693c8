/*
 * Marks the end of an eligibility waterfall step for a promotion and tags its promotion id.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligibilityWaterfallStepEnd(
    private val reliability: QpSdkReliabilityQpl,
    private val step: String,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Built with both flags false, so the count follows _end: step s and promotion p first give
    // waterfall_s_p_end_0.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_${step}_${promotionId}_end",
            false,
            false,
        )
    )
    editor.annotate("promotion_id", promotionId)
  }
}
