/*
 * Reads the other promotion's counter and last time for the chosen event from the persisted state.
 */
package com.facebook.quickpromotion.sdk.defaults.filters

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityPersistedState
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState.Companion.QpPersistedKey

/**
 * Passes when another promotion (its id is value()) has had an event: extraData "event" names it
 * (IMPRESSION, PRIMARY_ACTION, SECONDARY_ACTION or DISMISS_ACTION; IMPRESSION if absent), and the
 * optional extraData "seconds" asks that it happened at least that many seconds ago.
 */
class OtherQuickPromotionEventFilter(
    private val persistedState: QPEligibilityPersistedState,
    private val now: () -> Long,
) : QpCommonFilter {
  override fun apply(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter): Boolean {
    val otherPromotionId = filter.value()
    val event = filter.extraData()["event"] ?: "IMPRESSION"
    // The key name is built from the event name, e.g. DISMISS_ACTION gives
    // DISMISS_ACTION_COUNT_KEY.
    val count = persistedState.getCount(QpPersistedKey.valueOf("${event}_COUNT_KEY"), otherPromotionId)
    if (count == 0) {
      return false
    }
    // Without "seconds", any past event passes; a value that is not a whole number makes toLong
    // throw.
    val seconds = filter.extraData()["seconds"]?.toLong() ?: return true
    val time = persistedState.getTime(QpPersistedKey.valueOf("${event}_TIME_KEY"), otherPromotionId)
    // Times are in milliseconds: with "seconds" 60, a gap of 59,999 ms fails and 60,000 ms passes.
    return now() - time >= seconds * 1000
  }
}
