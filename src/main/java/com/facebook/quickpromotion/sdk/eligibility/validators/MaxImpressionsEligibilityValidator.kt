/*
 * Reads the count stored under IMPRESSION_COUNT_KEY for this promotion id and fails once that
 * count reaches maxImpressions().
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/** Eligible until it was shown maxImpressions() times; 0 means no limit. */
class MaxImpressionsEligibilityValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "max_impressions"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    val maxImpressions = promotion.maxImpressions()
    // The count is kept per promotion id; with QPSdkEligibilityPersistedState, an id that was
    // never counted reads 0.
    val impressions =
        context.qpEligibilityPersistedState.getCount(QpPersistedKey.IMPRESSION_COUNT_KEY, promotion.promotionId())
    // A limit of 0 or below means no limit; with a limit of 3, counts 0 to 2 pass and a count of 3
    // or more fails.
    return if (maxImpressions <= 0 || impressions < maxImpressions) {
      QPEligibilityResult.success()
    } else {
      QPEligibilityResult.failure(waterfallStep(), "max_impressions_reached")
    }
  }
}
