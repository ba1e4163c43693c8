/*
 * Compares the current time, cut down to whole seconds, against the promotion's start and end;
 * both bounds are inclusive.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion

/** Eligible from the start time to the end time (epoch seconds); an end of 0 leaves it open. */
class EnabledTimeEligibilityValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "enabled_time"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    // Integer division drops the milliseconds: 1,700,000,999 ms gives 1,700,000 s.
    val nowSeconds = context.currentTimeEpochMillis / 1000
    val end = promotion.endTimeEpochSeconds()
    // Example: with start 100 and end 200, the promotion passes at 100 and at 200 and fails at 99
    // and at 201; with end 0, only the start bound applies.
    return if (promotion.startTimeEpochSeconds() <= nowSeconds && (end == 0L || nowSeconds <= end)) {
      QPEligibilityResult.success()
    } else {
      QPEligibilityResult.failure(waterfallStep(), "outside_enabled_time", EnabledTimeEligibilityValidatorExtraData())
    }
  }
}
