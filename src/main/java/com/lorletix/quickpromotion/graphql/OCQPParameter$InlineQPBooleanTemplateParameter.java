package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPBooleanTemplateParameter {
    /**
     * Check hasBoolValue first; a primitive boolean cannot report an absent value.
     */
    boolean getBoolValue() ;

    boolean hasBoolValue() ;
}
