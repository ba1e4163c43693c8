/*
 * Decides whether one contextual filter passes for a promotion. It asks the context's predicate
 * provider for a predicate matching the filter and applies that predicate. When no predicate
 * matches, the provider's fallback for unknown filters is used. If that fallback is also null, the
 * filter counts as failed.
 */
package com.facebook.quickpromotion.sdk.eligibility.filter

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter

class ContextualFilterPassingCheck<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> {
  companion object {

    private fun evaluateFilter(
      context: QPEligibilityContext<*, *, *>,
      filterPredicate: ContextualFilterPredicate<*, *, *>,
      promotion: QuickPromotion<*>,
      filter: QuickPromotionContextualFilter
    ): Boolean {
      try {
        // Star projections forbid passing arguments to apply, so the predicate and context are
        // cast to Any? type arguments; the cast is unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        return (filterPredicate as ContextualFilterPredicate<Any?, QuickPromotion<*>, Any?>)
            .apply(promotion, filter, context as QPEligibilityContext<Any?, QuickPromotion<*>, Any?>)
      } catch (e: Exception) {
        throw e
      }
    }

    fun isPassingContextualFilter(
        context: QPEligibilityContext<*, *, *>,
        promotion: QuickPromotion<*>,
        filter: QuickPromotionContextualFilter
    ): ContextFilterValidationResult {
      filter.filterType()
      val filterPredicateProvider = context.contextualFilterPredicateProvider
      var filterPredicate = filterPredicateProvider.getFilterPredicate(filter)
      if (filterPredicate == null) {
        filterPredicate = filterPredicateProvider.getFilterPredicateForUnknown()
      }
      // On failure the result names this filter, so the failing filter is carried back to the
      // caller.
      return if (filterPredicate != null &&
          evaluateFilter(context, filterPredicate, promotion, filter)) {
        ContextFilterValidationResult.passing()
      } else ContextFilterValidationResult.failed(filter)
    }

  }
}
