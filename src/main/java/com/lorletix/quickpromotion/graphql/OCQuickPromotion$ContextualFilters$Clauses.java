package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCQuickPromotion$ContextualFilters$Clauses {
    OCQPFilterClause asOCQPFilterClause() ;

    /**
     * First nesting level under the contextual filters, each with its own sub-clauses.
     */
    ImmutableList<? extends OCQuickPromotion$ContextualFilters$Clauses$ClausesClauses> getClauses() ;
}
