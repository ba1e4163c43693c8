package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPStringTemplateParameter {
    /**
     * Plain string value of a string template parameter.
     */
    String getStringValue() ;
}
