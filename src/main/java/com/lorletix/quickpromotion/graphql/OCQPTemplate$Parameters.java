package com.lorletix.quickpromotion.graphql;

public interface OCQPTemplate$Parameters {
    /**
     * Unwraps each template entry to the shared parameter fragment.
     */
    OCQPParameter asOCQPParameter() ;
}
