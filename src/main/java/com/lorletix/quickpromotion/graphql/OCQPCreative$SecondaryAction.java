package com.lorletix.quickpromotion.graphql;

public interface OCQPCreative$SecondaryAction {
    /**
     * Unwraps the secondary action into the shared action fragment.
     */
    OCQPAction asOCQPAction() ;
}
