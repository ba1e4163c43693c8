package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPStringEnumTemplateParameter {
    /**
     * The enum choice is returned as its raw string value.
     */
    String getStringValue() ;
}
