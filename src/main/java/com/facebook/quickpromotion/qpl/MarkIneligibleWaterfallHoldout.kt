/*
 * Marks a waterfall failure for a promotion without a reason in the point name.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkIneligibleWaterfallHoldout(
    private val reliability: QpSdkReliabilityQpl,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Counted apart from failures that carry a reason, so promotion p first gives
    // waterfall_fail_p_0.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_fail_$promotionId",
            false,
            false,
        )
    )
  }
}
