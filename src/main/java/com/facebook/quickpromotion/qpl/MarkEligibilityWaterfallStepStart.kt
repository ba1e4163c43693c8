/*
 * Marks the start of an eligibility waterfall step for a promotion and tags its promotion id.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligibilityWaterfallStepStart(
    private val reliability: QpSdkReliabilityQpl,
    private val step: String,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // _start is in the base name rather than the start flag, so the count follows it:
    // waterfall_s_p_start_0.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_${step}_${promotionId}_start",
            false,
            false,
        )
    )
    editor.annotate("promotion_id", promotionId)
  }
}
