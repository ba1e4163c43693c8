package com.lorletix.quickpromotion.graphql;

public interface OCQPFilter$ExtraDatas {
    /**
     * Each extra datum is named and unwraps to a template parameter.
     */
    OCQPParameter asOCQPParameter() ;

    String getName() ;
}
