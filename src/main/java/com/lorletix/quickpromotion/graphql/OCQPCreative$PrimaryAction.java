package com.lorletix.quickpromotion.graphql;

public interface OCQPCreative$PrimaryAction {
    /**
     * Unwraps the primary action into the shared action fragment.
     */
    OCQPAction asOCQPAction() ;
}
