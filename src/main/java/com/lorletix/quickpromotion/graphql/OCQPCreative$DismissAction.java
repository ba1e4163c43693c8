package com.lorletix.quickpromotion.graphql;

public interface OCQPCreative$DismissAction {
    /**
     * Unwraps the dismiss action into the shared action fragment.
     */
    OCQPAction asOCQPAction() ;
}
