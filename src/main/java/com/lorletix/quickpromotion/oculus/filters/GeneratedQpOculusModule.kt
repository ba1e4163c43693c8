/*
 * Lets the injector build the filter predicate provider, the preferences store and the
 * hand-tracking filter by binding id. Because these functions are top-level, Java callers see them
 * as static methods of the file's class.
 */
package com.lorletix.quickpromotion.oculus.filters

import com.facebook.inject.InjectorLike

// Factories of the filter bindings; each call builds a new object and ignores its arguments.

fun _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_QpOculusFilterPredicateProvider_ULSEP_FACTORY_METHOD(
    id: Int, injector: InjectorLike, context: Any?): QpOculusFilterPredicateProvider =
    QpOculusFilterPredicateProvider()

/**
 * Code that asks for the PreferencesStore interface receives a new PreferencesStoreImpl.
 */
fun _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_PreferencesStore_ULSEP_FACTORY_METHOD(
    id: Int, injector: InjectorLike, context: Any?): PreferencesStore = PreferencesStoreImpl()

fun _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_OcUserHasHandTrackingEnabledFilter_ULSEP_FACTORY_METHOD(
    id: Int, injector: InjectorLike, context: Any?): OcUserHasHandTrackingEnabledFilter =
    OcUserHasHandTrackingEnabledFilter()
