/*
 * Both factories leave clause null, so only a direct constructor call records which clause was
 * checked.
 */
package com.facebook.quickpromotion.sdk.eligibility.filter

import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.models.QuickPromotionFilterClause

/** Whether a clause or filter passed, and which filters made it fail. */
class ContextFilterValidationResult(
    val clause: QuickPromotionFilterClause?,
    val failingFilters: List<QuickPromotionContextualFilter>?,
    val isPassing: Boolean,
) {
  companion object {
    fun passing(): ContextFilterValidationResult = ContextFilterValidationResult(null, null, true)

    /**
     * A single failing filter becomes a one-element list, so readers of failingFilters see one
     * shape.
     */
    fun failed(filter: QuickPromotionContextualFilter): ContextFilterValidationResult =
        ContextFilterValidationResult(null, listOf(filter), false)

    /**
     * The list is kept as given and may be null, so failingFilters can be null even when isPassing
     * is false.
     */
    fun failed(filters: List<QuickPromotionContextualFilter>?): ContextFilterValidationResult =
        ContextFilterValidationResult(null, filters, false)
  }
}
