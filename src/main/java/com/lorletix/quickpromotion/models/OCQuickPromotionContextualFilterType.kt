/*
 * Converts filter_type strings to the known contextual filter types, ignoring case; filterName
 * returns the constant's own name.
 */
package com.lorletix.quickpromotion.models

import com.facebook.quickpromotion.sdk.models.ContextualFilterType

/** The contextual filter types that the app knows; any other filter_type reads as UNKNOWN. */
enum class OCQuickPromotionContextualFilterType : ContextualFilterType {
  SECONDS_SINCE_LAST_IMPRESSION,
  OTHER_PROMOTION_EVENT,
  OC_USER_HAS_HAND_TRACKING_ENABLED,
  UNKNOWN;

  override fun filterName(): String = name

  companion object {
    /**
     * For example, "other_promotion_event" gives OTHER_PROMOTION_EVENT. A null name matches no
     * entry and so gives UNKNOWN.
     */
    @JvmStatic
    fun fromName(filterType: String?): OCQuickPromotionContextualFilterType =
        entries.firstOrNull { it.name.equals(filterType, ignoreCase = true) } ?: UNKNOWN
  }
}
