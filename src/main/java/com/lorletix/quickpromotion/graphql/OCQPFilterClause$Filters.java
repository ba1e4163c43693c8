package com.lorletix.quickpromotion.graphql;

public interface OCQPFilterClause$Filters {
    /**
     * Unwraps each clause entry to the shared filter fragment.
     */
    OCQPFilter asOCQPFilter() ;
}
