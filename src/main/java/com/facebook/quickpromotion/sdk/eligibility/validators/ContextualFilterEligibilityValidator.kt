/*
 * Turns the clause checker's answer for the promotion's root clause into a QPEligibilityResult.
 * The list of failing filters is dropped, so a failure carries no extra data.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.eligibility.filter.QuickPromotionFilterClauseChecker

/** The promotion's contextual filter clauses must pass; a promotion without filters passes. */
class ContextualFilterEligibilityValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  /**
   * There is one checker per validator instance, reused for every promotion this validator checks.
   */
  private val clauseChecker = QuickPromotionFilterClauseChecker<TriggerType, QPType, TExtensions>()

  override fun waterfallStep(): String = "contextual_filters"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    // A promotion with no booleanFilter, or with one that has no root clause, counts as passing.
    val rootClause = promotion.booleanFilter()?.rootClause() ?: return QPEligibilityResult.success()
    return if (clauseChecker.isClausePassing(context, promotion, rootClause).isPassing) {
      QPEligibilityResult.success()
    } else {
      // The reason is always the same, whichever filter failed.
      QPEligibilityResult.failure(waterfallStep(), "contextual_filters_failed")
    }
  }
}
