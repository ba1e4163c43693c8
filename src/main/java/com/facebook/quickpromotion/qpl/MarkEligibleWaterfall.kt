/*
 * Marks that a promotion passed the eligibility waterfall.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligibleWaterfall(
    private val reliability: QpSdkReliabilityQpl,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // No annotation is added, so the promotion id lives only in the name; promotion p first gives
    // waterfall_pass_p_0.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_pass_$promotionId",
            false,
            false,
        )
    )
  }
}
