/*
 * Maps a quick promotion contextual filter to the predicate that evaluates it. The
 * seconds-since-last-impression and other-promotion-event types get SDK filters that share the
 * constructor's eligibility persisted state and read the current wall-clock time; each is wrapped
 * in OCSdkContextualFilterPredicate. Every other type is handed to the injected app filter
 * provider. A separate method returns a predicate wrapping UnknownFilter, which gets no persisted
 * state or clock.
 */
package com.lorletix.quickpromotion.filters

import com.facebook.common.time.SystemClock
import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.defaults.filters.OtherQuickPromotionEventFilter
import com.facebook.quickpromotion.sdk.defaults.filters.TimeSinceImpressionFilter
import com.facebook.quickpromotion.sdk.defaults.filters.UnknownFilter
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityPersistedState
import com.facebook.quickpromotion.sdk.eligibility.filter.ContextualFilterPredicate
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.models.OCQuickPromotionContextualFilterType

/**
 * Provides filtering logic for quick promotion filters. Handles both the special SDK filters
 * (impression limits, etc.), as well as additional app-specific filters.
 */
class OCQuickPromotionFilterPredicateProvider(
    private val eligibilityPersistedState: QPEligibilityPersistedState
) {
    /**
     * Because this is a delegated property, every read of clock calls the delegate's getValue.
     */
    private val clock: SystemClock by ApplicationScope.get(UL.id._UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID)
    /**
     * Receives every filter type not matched by the two SDK cases.
     */
    private val appFilter: OcAppFilterPredicateProvider by
        ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_filters_OcAppFilterPredicateProvider_ULSEP_BINDING_ID)

    /** Returns the correct filter predicate for the given filter. */
    fun getFilterPredicate(filter: QuickPromotionContextualFilter): ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit>? {
        // The return type is nullable, so callers must be ready for no predicate.
        return when (filter.filterType()) {
            // A new SDK filter and wrapper are built on each call; nothing is cached. The time
            // lambda returns epoch milliseconds.
            OCQuickPromotionContextualFilterType.SECONDS_SINCE_LAST_IMPRESSION -> OCSdkContextualFilterPredicate(TimeSinceImpressionFilter(eligibilityPersistedState) {
                // Resolves the injected clock before reading the current time.
                clock
                System.currentTimeMillis()
            })
            OCQuickPromotionContextualFilterType.OTHER_PROMOTION_EVENT -> OCSdkContextualFilterPredicate(OtherQuickPromotionEventFilter(eligibilityPersistedState) {
                clock
                System.currentTimeMillis()
            })
            else -> appFilter.getFilterPredicate(filter)
        }
    }

    /**
     * Unlike getFilterPredicate, this never returns null, so a caller can use it as a fallback.
     */
    fun getFilterPredicateForUnknown(): ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit> {
        return OCSdkContextualFilterPredicate(UnknownFilter())
    }
}
