package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPURITemplateParameter {
    /**
     * The URI is returned as a string, not as a parsed URI object.
     */
    String getUriValue() ;
}
