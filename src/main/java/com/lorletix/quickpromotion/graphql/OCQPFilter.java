package com.lorletix.quickpromotion.graphql;

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionUnknownFilterAction;
import com.google.common.collect.ImmutableList;

public interface OCQPFilter {
    ImmutableList<? extends OCQPFilter$ExtraDatas> getExtraDatas() ;

    String getFilterType() ;

    /**
     * Meaningful only when hasPassesIfNotSupported is true, because a primitive boolean cannot be
     * absent.
     */
    boolean getPassesIfNotSupported() ;

    GraphQLQuickPromotionUnknownFilterAction getUnknownAction() ;

    com.lorletix.quickpromotion.graphql.OCQPFilter$Value getValue() ;

    boolean hasPassesIfNotSupported() ;
}
