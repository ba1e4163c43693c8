/*
 * Reads the promotion's last impression time from the persisted state and compares it with now(),
 * which must give epoch milliseconds like the stored times.
 */
package com.facebook.quickpromotion.sdk.defaults.filters

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityPersistedState
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/**
 * Passes when at least value() seconds have gone by since the promotion's last impression, or
 * when it was never shown.
 */
class TimeSinceImpressionFilter(
    private val persistedState: QPEligibilityPersistedState,
    private val now: () -> Long,
) : QpCommonFilter {
  override fun apply(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter): Boolean {
    val lastImpression =
        persistedState.getTime(QpPersistedKey.IMPRESSION_TIME_KEY, promotion.promotionId())
    // A stored 0 passes without reading value(); otherwise value() 3600 fails at a gap of
    // 3,599,000 ms and passes at 3,600,000.
    return lastImpression == 0L || now() - lastImpression >= filter.value().toLong() * 1000
  }
}
