package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPIntTemplateParameter {
    /**
     * Check hasIntValue first; the primitive int cannot express absence.
     */
    int getIntValue() ;

    boolean hasIntValue() ;
}
