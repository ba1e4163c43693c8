/*
 * Compares the current time with the fetch time plus the client TTL; both times are epoch
 * milliseconds once the TTL is scaled from seconds.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion

/** A fetched promotion is good for its client TTL (seconds) after the fetch; a TTL of 0 never ends. */
class QPClientTTLRuleValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions> :
    EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "client_ttl"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    val ttlSeconds = promotion.clientTtlSeconds()
    // Example: a promotion fetched at 1,000,000 with a TTL of 60 passes while now is below
    // 1,060,000 and fails from 1,060,000 on; a TTL below 0 is treated like 0.
    return if (ttlSeconds <= 0 ||
        context.fetchTimeEpochMillis + ttlSeconds * 1000 > context.currentTimeEpochMillis) {
      QPEligibilityResult.success()
    } else {
      QPEligibilityResult.failure(waterfallStep(), "client_ttl_expired", QPClientTTLRuleValidatorExtraData())
    }
  }
}
