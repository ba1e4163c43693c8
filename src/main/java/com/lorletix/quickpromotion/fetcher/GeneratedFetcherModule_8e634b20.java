/*
 * Factory method that ignores its id, injector and context arguments and returns a new
 * OCQuickPromotionFetcher on each call.
 */
package com.lorletix.quickpromotion.fetcher;

import com.facebook.inject.InjectorLike;

public class GeneratedFetcherModule_8e634b20 {
    public static final OCQuickPromotionFetcher _UL__ULSEP_com_lorletix_quickpromotion_fetcher_OCQuickPromotionFetcher_ULSEP_FACTORY_METHOD(int id, InjectorLike injector, Object context) {
        return new OCQuickPromotionFetcher();
    }
}
