/*
 * Records the number of valid promotions to check, in a point name and an annotation.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkValidPromotionsToCheckCount(
    private val reliability: QpSdkReliabilityQpl,
    private val count: Int
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // A count of 0 first gives valid_promotion_count_is_0_0: the first 0 is the count and the
    // second is the repeat number.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "valid_promotion_count_is_$count",
            false,
            false,
        )
    )
    editor.annotate("valid_promotion_count", count)
  }
}
