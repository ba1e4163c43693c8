package com.facebook.quickpromotion.sdk.eligibility

import com.facebook.quickpromotion.sdk.models.QuickPromotion

/** One rule of the eligibility waterfall. */
interface EligibilityRuleValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> {
  /** The step name marked in the reliability logger, or null to leave it unmarked. */
  fun waterfallStep(): String?

  fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult
}
