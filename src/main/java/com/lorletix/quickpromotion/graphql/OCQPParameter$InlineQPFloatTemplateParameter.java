package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPFloatTemplateParameter {
    /**
     * Check hasFloatValue first; the primitive double cannot express absence.
     */
    double getFloatValue() ;

    boolean hasFloatValue() ;
}
