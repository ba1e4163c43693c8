/*
 * Interface that maps a contextual filter to a predicate typed over String,
 * OCQuickPromotionAdapter and Unit. The result is nullable, so callers must check it before use.
 */
package com.lorletix.quickpromotion.filters;

import androidx.annotation.Nullable;

import com.facebook.quickpromotion.sdk.eligibility.filter.ContextualFilterPredicate;
import com.facebook.quickpromotion.sdk.models.QuickPromotionContextualFilter;
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter;

import kotlin.Unit;

public interface OcAppFilterPredicateProvider {
    @Nullable
    ContextualFilterPredicate<String, OCQuickPromotionAdapter, Unit> getFilterPredicate(QuickPromotionContextualFilter filter) ;
}
