package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCQuickPromotion$ContextualFilters$Clauses$ClausesClauses {
    OCQPFilterClause asOCQPFilterClause() ;

    /**
     * Second nesting level; its children are the innermost clause level.
     */
    ImmutableList<? extends OCQuickPromotion$ContextualFilters$Clauses$ClausesClauses$ClausesClausesClauses> getClauses() ;
}
