/*
 * Groups filters under one clause-type enum; each listed entry converts to an OCQPFilter.
 */
package com.lorletix.quickpromotion.graphql;

import com.crossapp.graphql.oculus.enums.GraphQLQuickPromotionFilterClauseType;
import com.google.common.collect.ImmutableList;

public interface OCQPFilterClause {
    GraphQLQuickPromotionFilterClauseType getClauseType() ;

    ImmutableList<? extends OCQPFilterClause.Filters> getFilters() ;

    interface Filters {
        OCQPFilter asOCQPFilter() ;
    }
}
