package com.lorletix.quickpromotion.graphql;

public interface OCQPFilter$Value {
    /**
     * The filter value unwraps to the shared template parameter fragment.
     */
    OCQPParameter asOCQPParameter() ;
}
