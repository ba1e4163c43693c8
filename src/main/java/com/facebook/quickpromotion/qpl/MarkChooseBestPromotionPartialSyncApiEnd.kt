/*
 * Adds the end point of the partial-sync best-promotion choice to the reliability marker.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkChooseBestPromotionPartialSyncApiEnd(
    private val reliability: QpSdkReliabilityQpl
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Ends keep their own count, so the first call gives choose_best_promotion_partial_sync_0_end.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "choose_best_promotion_partial_sync",
            false,
            true,
        )
    )
  }
}
