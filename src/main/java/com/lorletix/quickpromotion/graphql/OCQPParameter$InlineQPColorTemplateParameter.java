package com.lorletix.quickpromotion.graphql;

public interface OCQPParameter$InlineQPColorTemplateParameter {
    /**
     * The color value is returned as a plain string, not parsed.
     */
    String getColorValue() ;
}
