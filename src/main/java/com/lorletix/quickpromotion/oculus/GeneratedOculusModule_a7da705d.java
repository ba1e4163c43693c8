/*
 * Gives the injector one factory per quick-promotion binding. Each factory calls the type's
 * no-argument constructor and never reads id, injector or context, so nothing here caches or
 * configures an instance.
 */
package com.lorletix.quickpromotion.oculus;

import com.facebook.inject.InjectorLike;

/**
 * Factories of the quick-promotion bindings; each call builds a new object and ignores its
 * arguments (the application scope keeps the one it asked for).
 */
public class GeneratedOculusModule_a7da705d {

    /**
     * Nothing is kept between calls, so two calls return two separate objects; any sharing comes
     * from the scope that calls the factory.
     */
    public static final QpOculusEligibilityContextProvider _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusEligibilityContextProvider_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusEligibilityContextProvider();
    }

    public static final QpOculusOnDemandGraphQLFetcher _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusOnDemandGraphQLFetcher_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusOnDemandGraphQLFetcher();
    }

    public static final QpOculusUserSessionProvider _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusUserSessionProvider_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusUserSessionProvider();
    }

    public static final QpOculusViewHelper _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusViewHelper_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusViewHelper();
    }

    /**
     * QPSurface looks up its fetcher by the binding id that matches this factory's name.
     */
    public static final QpBySurfaceGraphQLFetcher _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpBySurfaceGraphQLFetcher_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpBySurfaceGraphQLFetcher();
    }

    public static final QpOculusGraphQl _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusGraphQl_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusGraphQl();
    }

    public static final QpOculusPersistedStateProvider _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusPersistedStateProvider_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new QpOculusPersistedStateProvider();
    }
}
