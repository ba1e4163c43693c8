package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotion$ContextualFilters$Clauses$ClausesClauses$ClausesClausesClauses {
    /**
     * Innermost nesting level; it exposes only a clause and has no further children.
     */
    OCQPFilterClause asOCQPFilterClause() ;
}
