package com.lorletix.quickpromotion.oculus.filters

import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.quickpromotion.sdk.eligibility.filter.ContextualFilterPredicate
import com.facebook.quickpromotion.sdk.models.QuickPromotion
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter

class OcUserHasHandTrackingEnabledFilter : ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit> {
  private val preferencesStore: PreferencesStore by
    ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_PreferencesStore_ULSEP_BINDING_ID)

  /** Represents an enum with the following values:
   * - OPTED_OUT - means that the hand tracking is disabled by the user
   * - OPTED_IN_ENABLED - means that the user is opted in to hand tracking and said feature is enabled
   * - OPTED_IN_DISABLED - means that the user is opted in to hand tracking but said feature is disabled
   *
   * This information is inferred by the hand_tracking_opt_in and hand_tracking_enabled boolean values
   * stored in the PreferencesManager.
   */
  private val handTrackingOptedIn: Boolean
      get() = preferencesStore.getBoolean("hand_tracking_opt_in") ?: false
  private val handTrackingEnabled: Boolean
      get() = preferencesStore.getBoolean("hand_tracking_enabled") ?: false

  /**
   * Failures record nothing for this filter.
   */
  override fun onFailure(promotion: QuickPromotion<*>, filter: QuickPromotionContextualFilter) {
    // No check
  }

  override fun onFailure(adapter: OCQuickPromotionAdapter, filter: QuickPromotionContextualFilter) {
    // No check
  }

  override fun apply(
      adapter: OCQuickPromotionAdapter,
      filter: QuickPromotionContextualFilter,
      context: QPEligibilityContext<String, OCQuickPromotionAdapter, Unit>
  ): Boolean {
    // Opt-in is checked first, so an opted-out user maps to OPTED_OUT whatever the enabled flag
    // says. A missing preference counts as false.
    val handTrackingOptedInString =
        when {
          !handTrackingOptedIn -> "OPTED_OUT"
          handTrackingEnabled -> "OPTED_IN_ENABLED"
          else -> "OPTED_IN_DISABLED"
        }
    // Only the values of extraData are matched and the keys are ignored. A value must equal one of
    // the three state names exactly. An empty map never passes.
    val statesFromConfig = filter.extraData().values
    return statesFromConfig.contains(handTrackingOptedInString)
  }
}
