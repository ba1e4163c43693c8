/*
 * Marks that a promotion failed the eligibility waterfall, with the reason in the point name.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkIneligibleWaterfall(
    private val reliability: QpSdkReliabilityQpl,
    private val promotionId: String,
    private val snakeFailReason: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Reason r on promotion p first gives waterfall_fail_p_r_0, and each reason counts on its own
    // key.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_fail_${promotionId}_$snakeFailReason",
            false,
            false,
        )
    )
  }
}
