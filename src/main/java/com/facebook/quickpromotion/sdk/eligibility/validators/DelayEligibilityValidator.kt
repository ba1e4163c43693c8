/*
 * Reads the last impression and last dismiss records that carry no promotion id, takes the later
 * of the two, and fails while less than the promotion's delay has passed since then. Because
 * getLastForSurface takes no promotion, one promotion's impression or dismiss holds back every
 * promotion this check runs on, unless that promotion bypasses the delay.
 */
package com.facebook.quickpromotion.sdk.eligibility.validators

import com.facebook.quickpromotion.sdk.eligibility.EligibilityRuleValidator
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityResult
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/**
 * After the last impression or dismiss on the surface, a promotion waits the delay that
 * [delayMs] gives for it (null or 0: none), unless it bypasses the surface delay.
 */
class DelayEligibilityValidator<TriggerType, QPType : QuickPromotion<TriggerType>, TExtensions>(
    private val delayMs: (QuickPromotion<*>) -> Long?
) : EligibilityRuleValidator<TriggerType, QPType, TExtensions> {
  override fun waterfallStep(): String = "surface_delay"

  override fun apply(context: QPEligibilityContext<*, *, *>, promotion: QuickPromotion<*>): QPEligibilityResult {
    // delayMs is called on every apply; a null or negative result is treated like 0, so the check
    // is skipped.
    val delay = delayMs(promotion) ?: 0L
    if (promotion.isBypassSurfaceDelay() || delay <= 0) {
      return QPEligibilityResult.success()
    }
    val state = context.qpEligibilityPersistedState
    val lastEventTime =
        listOfNotNull(
                state.getLastForSurface(QpPersistedKey.LAST_IMPRESSION_FOR_SURFACE_KEY),
                state.getLastForSurface(QpPersistedKey.LAST_DISMISS_FOR_SURFACE_KEY))
            .maxOfOrNull { it.second } ?: return QPEligibilityResult.success()
    // Example: a last impression at 10,000, a last dismiss at 12,000 and a delay of 5,000 give
    // 17,000; at 16,999 the promotion fails, and at 17,000 it passes.
    return if (context.currentTimeEpochMillis >= lastEventTime + delay) {
      QPEligibilityResult.success()
    } else {
      QPEligibilityResult.failure(
          waterfallStep(),
          "surface_delay",
          `DelayEligibilityValidatorExtraData$ValidatorExtraData`(
              `DelayEligibilityValidatorExtraData$QpEligibilityContextData`(context)))
    }
  }
}
