package com.lorletix.quickpromotion.filters

import com.facebook.quickpromotion.sdk.defaults.filters.QpCommonFilter
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.filter.ContextualFilterPredicate
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter

/**
 * Contextual filter predicates handle tests for whether a filter is eligible, and also handle
 * failure callbacks for that filter.
 *
 * This default predicate adapts a SDK contextualFilter to correctly handle the `apply` method.
 */
class OCSdkContextualFilterPredicate(val sdkFilter: QpCommonFilter) :
    ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit> {

    /**
     * The eligibility context is ignored. The result depends only on the promotion and filter
     * passed to the SDK filter.
     */
    override fun apply(
        promotion: OCQuickPromotionAdapter,
        filter: QuickPromotionContextualFilter,
        context: QPEligibilityContext<String, OCQuickPromotionAdapter, Unit>
    ): Boolean {
        return sdkFilter.apply(promotion, filter)
    }

    /**
     * Both failure callbacks do nothing, so a failed SDK filter triggers no extra handling here.
     */
    override fun onFailure(promotion: OCQuickPromotionAdapter, filter: QuickPromotionContextualFilter) {}

    override fun onFailure(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter) {}
}
