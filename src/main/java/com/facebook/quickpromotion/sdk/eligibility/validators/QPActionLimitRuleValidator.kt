/*
 * Walks the primary creative's primary, secondary and dismiss actions in that order, each with its
 * own per-promotion count, and fails at the first action whose count trips a rule. A promotion
 * without a primary creative passes.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionAction
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/**
 * Each action of the primary creative may be taken limit() times (0: no limit); once an action
 * that dismisses the promotion was taken, the promotion is no longer eligible.
 */
class QPActionLimitRuleValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "action_limit"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    val creative = promotion.primaryCreative() ?: return QPEligibilityResult.success()
    val state = context.qpEligibilityPersistedState
    // Each action is paired with the counter that records how often it was taken.
    val actions =
        listOf(
            creative.primaryAction() to QpPersistedKey.PRIMARY_ACTION_COUNT_KEY,
            creative.secondaryAction() to QpPersistedKey.SECONDARY_ACTION_COUNT_KEY,
            creative.dismissAction() to QpPersistedKey.DISMISS_ACTION_COUNT_KEY)
    for ((action: QuickPromotionAction?, countKey) in actions) {
      // An action the creative lacks is skipped, whatever its counter holds.
      if (action == null) {
        continue
      }
      val count = state.getCount(countKey, promotion.promotionId())
      // Example: with limit 2, the check fails once the count is 2; an action with
      // dismissPromotion() fails after a single use, even with limit 0.
      if ((action.limit() > 0 && count >= action.limit()) || (action.dismissPromotion() && count > 0)) {
        return QPEligibilityResult.failure(
            waterfallStep(), "action_limit_reached", QPActionLimitRuleValidatorExtraData())
      }
    }
    // This is reached only when no present action tripped a rule.
    return QPEligibilityResult.success()
  }
}
