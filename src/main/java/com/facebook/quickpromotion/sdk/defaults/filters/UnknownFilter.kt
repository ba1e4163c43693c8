/*
 * Ignores the promotion, value and extra data; the filter's own flag alone decides, so each filter
 * carries its answer for apps that cannot run it.
 */
package com.facebook.quickpromotion.sdk.defaults.filters

import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter

/** A filter this app does not support: decided by its passes-if-not-supported flag. */
class UnknownFilter : QpCommonFilter {
  override fun apply(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter): Boolean =
      filter.passIfNotSupported()
}
