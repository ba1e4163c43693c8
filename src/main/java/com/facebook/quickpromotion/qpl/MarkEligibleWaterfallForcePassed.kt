/*
 * Marks that a promotion was let through the eligibility waterfall by force.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligibleWaterfallForcePassed(
    private val reliability: QpSdkReliabilityQpl,
    private val promotionId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Keyed apart from plain passes, so promotion p first gives waterfall_force_pass_p_0 even
    // after waterfall_pass_p_0 was marked.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "waterfall_force_pass_$promotionId",
            false,
            false,
        )
    )
  }
}
