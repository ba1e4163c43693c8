/*
 * Holds one predicate per filter kind: apply gives the verdict for one filter in the current
 * context, and onFailure is the hook for a filter that failed.
 */
package com.facebook.quickpromotion.sdk.eligibility.filter

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter

/** Decides one kind of contextual filter for a promotion. */
interface ContextualFilterPredicate<TriggerType, QPType, TExtensions> {
  fun apply(
      promotion: QPType,
      filter: QuickPromotionContextualFilter,
      context: QPEligibilityContext<TriggerType, QPType, TExtensions>
  ): Boolean

  fun onFailure(promotion: QPType, filter: QuickPromotionContextualFilter)

  /**
   * This is the same hook for callers that only hold a QuickPromotion<*>, as the validators' apply
   * does.
   */
  fun onFailure(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter)
}
