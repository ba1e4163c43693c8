/*
 * Assigns a fixed integer binding id to each bound type. The ids are fields of the nested id class
 * and are filled once, by its static initializer, when that class first loads. Anything that looks
 * a binding up by number depends on these values staying stable and distinct.
 */
package com.facebook.ultralight;

/**
 * Declared abstract with no members of its own, so it only serves as the enclosing namespace for
 * id.
 */
public abstract class UL {
    /**
     * Each id here is distinct, so a number names exactly one field; the values run from 1 to 17,
     * and 2 and 7 through 10 are not assigned in this class.
     */
    public static final class id {
        /**
         * These fields are set in the static block rather than inline, so they are not compile-time
         * constants and cannot serve as case labels.
         */
        public static final int _UL__ULSEP_android_net_ConnectivityManager_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_eligibility_OcQpEligibilityContextProvider_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_fetcher_QpGraphqlFetcher_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_filters_OcAppFilterPredicateProvider_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpBySurfaceGraphQLFetcher_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusGraphQl_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusPersistedStateProvider_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusViewHelper_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_OcUserHasHandTrackingEnabledFilter_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_PreferencesStore_ULSEP_BINDING_ID;
        public static final int _UL__ULSEP_com_lorletix_quickpromotion_session_OcQpUserSessionProvider_ULSEP_BINDING_ID;

        static {
            // A new binding must take a number not already listed, because a repeated id would
            // make two types indistinguishable to a lookup by id.
            _UL__ULSEP_android_net_ConnectivityManager_ULSEP_BINDING_ID = 1;
            _UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID = 11;
            // Ids 3..6 here name eligibility, fetcher, filter and session types, yet get0 serves them
            // with the QpOculus factories at those cases.
            _UL__ULSEP_com_lorletix_quickpromotion_eligibility_OcQpEligibilityContextProvider_ULSEP_BINDING_ID = 4;
            _UL__ULSEP_com_lorletix_quickpromotion_fetcher_QpGraphqlFetcher_ULSEP_BINDING_ID = 5;
            _UL__ULSEP_com_lorletix_quickpromotion_filters_OcAppFilterPredicateProvider_ULSEP_BINDING_ID = 3;
            // The types under quickpromotion.oculus hold the run 12 to 17, written here out of
            // numeric order; the order of assignment has no effect, because each field is written
            // exactly once.
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpBySurfaceGraphQLFetcher_ULSEP_BINDING_ID = 15;
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusGraphQl_ULSEP_BINDING_ID = 16;
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusPersistedStateProvider_ULSEP_BINDING_ID = 17;
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusViewHelper_ULSEP_BINDING_ID = 14;
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_OcUserHasHandTrackingEnabledFilter_ULSEP_BINDING_ID = 13;
            _UL__ULSEP_com_lorletix_quickpromotion_oculus_filters_PreferencesStore_ULSEP_BINDING_ID = 12;
            _UL__ULSEP_com_lorletix_quickpromotion_session_OcQpUserSessionProvider_ULSEP_BINDING_ID = 6;
        }
    }
}
