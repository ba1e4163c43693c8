/*
 * Marks a cache check for a nux id, then opens the partial-sync best-promotion choice and tags the
 * id.
 */
package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.MarkerBatchMutation
import com.facebook.quicklog.MarkerEditor

class MarkChooseBestPromotionPartialSyncApiStart(
    private val reliability: QpSdkReliabilityQpl,
    private val nuxId: String
) : MarkerBatchMutation {
  override fun mutate(editor: MarkerEditor) {
    // Counted per nux id: for id a, a second call gives check_cache_for_surface_nux_id_a_1.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "check_cache_for_surface_nux_id_$nuxId",
            false,
            false,
        )
    )
    // Starts are counted apart from ends, so the Nth start pairs with the Nth end.
    editor.point(
        QpPointCounterQpl.getIncrementedPointName(
            reliability.pointCounter,
            "choose_best_promotion_partial_sync",
            true,
            false,
        )
    )
    editor.annotate("nux_id", nuxId)
  }
}
