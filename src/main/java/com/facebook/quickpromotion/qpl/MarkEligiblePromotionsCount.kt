/*
 * Records how many promotions were eligible, both in a point name and as an annotation.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkEligiblePromotionsCount(
    private val reliability: QpSdkReliabilityQpl,
    private val count: Int
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Each distinct count gets its own key, so a count of 3 first gives
    // eligible_promotion_count_is_3_0.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "eligible_promotion_count_is_$count",
            false,
            false,
        )
    )
    editor.annotate("eligible_promotion_count", count)
  }
}
