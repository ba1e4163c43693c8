/*
 * Maps an SDK contextual filter to an Oculus filter predicate. Only the hand-tracking filter type
 * is recognized; its predicate is fetched from the default injector by binding id and cast to the
 * predicate type the SDK expects. Any other filter type yields null, so callers must handle a
 * missing predicate.
 */
package com.lorletix.quickpromotion.oculus.filters

import com.facebook.inject.EmptyScopeAwareInjector
import com.facebook.inject.Ultralight
import com.facebook.quickpromotion.sdk.eligibility.filter.ContextualFilterPredicate
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter
import com.facebook.ultralight.UL
import com.meta.common.appcontext.AppContext
import com.lorletix.quickpromotion.filters.OcAppFilterPredicateProvider
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.models.OCQuickPromotionContextualFilterType

/**
 * A class that provides the Oculus filter predicates used by the QP Sdk.
 */
class QpOculusFilterPredicateProvider : OcAppFilterPredicateProvider {
  private val appContext = AppContext.requireApplication()


  override fun getFilterPredicate(filter: QuickPromotionContextualFilter):
      ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit>? {
    return when {
      // getEager is called on each request, so whether callers share one instance depends on how
      // that binding is scoped.
      filter.filterType() == OCQuickPromotionContextualFilterType.OC_USER_HAS_HAND_TRACKING_ENABLED ->
        Ultralight.getEager(
          EmptyScopeAwareInjector.getDefaultInstance(),
          UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_OcUserHasHandTrackingEnabledFilter_ULSEP_BINDING_ID
        ) as ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit>
      else -> null
    }
  }
}
