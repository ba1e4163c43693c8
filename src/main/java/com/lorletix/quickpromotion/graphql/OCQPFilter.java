/*
 * One eligibility filter of a promotion: a filter-type string, a main value and named extra data,
 * each convertible to OCQPParameter, plus a passes-if-not-supported flag with its presence check
 * and an enum action for unknown filters.
 */
package com.lorletix.quickpromotion.graphql;

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionUnknownFilterAction;
import com.google.common.collect.ImmutableList;

public interface OCQPFilter {
    ImmutableList<? extends OCQPFilter.ExtraDatas> getExtraDatas() ;

    String getFilterType() ;

    boolean getPassesIfNotSupported() ;

    GraphQLQuickPromotionUnknownFilterAction getUnknownAction() ;

    OCQPFilter.Value getValue() ;

    boolean hasPassesIfNotSupported() ;

    interface ExtraDatas {
        OCQPParameter asOCQPParameter() ;

        String getName() ;
    }

    interface Value {
        OCQPParameter asOCQPParameter() ;
    }
}
