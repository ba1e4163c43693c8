package com.lorletix.quickpromotion.graphql;

/**
 * Each as method views the parameter as one typed variant; getRequired is meaningful only when
 * hasRequired is true.
 */
public interface OCQPParameter {
    OCQPParameter$InlineQPBooleanTemplateParameter asInlineQPBooleanTemplateParameter() ;

    OCQPParameter$InlineQPColorTemplateParameter asInlineQPColorTemplateParameter() ;

    OCQPParameter$InlineQPFloatTemplateParameter asInlineQPFloatTemplateParameter() ;

    OCQPParameter$InlineQPIntTemplateParameter asInlineQPIntTemplateParameter() ;

    OCQPParameter$InlineQPStringEnumTemplateParameter asInlineQPStringEnumTemplateParameter() ;

    OCQPParameter$InlineQPStringTemplateParameter asInlineQPStringTemplateParameter() ;

    OCQPParameter$InlineQPURITemplateParameter asInlineQPURITemplateParameter() ;

    String getName() ;

    boolean getRequired() ;

    boolean hasRequired() ;
}
