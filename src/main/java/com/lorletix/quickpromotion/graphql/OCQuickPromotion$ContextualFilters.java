package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Root clause of a filter tree nested at most three levels deeper.
 */
public interface OCQuickPromotion$ContextualFilters {
    OCQPFilterClause asOCQPFilterClause() ;

    ImmutableList<? extends OCQuickPromotion$ContextualFilters$Clauses> getClauses() ;
}
