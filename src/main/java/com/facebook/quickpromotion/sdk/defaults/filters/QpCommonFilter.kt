/*
 * Implementations return true when the promotion passes the given filter, taking their parameters
 * from its value and extra data.
 */
package com.facebook.quickpromotion.sdk.defaults.filters

import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter

/** A contextual filter the SDK decides by itself, without the eligibility context. */
interface QpCommonFilter {
  fun apply(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter): Boolean
}
