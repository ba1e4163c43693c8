package com.lorletix.quickpromotion.graphql;

/**
 * Primitive getters cannot express absence; check the matching has method before trusting a value.
 */
public interface OCGraphQLQuickPromotionEdge {
    int getClientTtlSeconds() ;

    com.lorletix.quickpromotion.graphql.OCGraphQLQuickPromotionEdge$Node getNode() ;

    int getPriority() ;

    com.lorletix.quickpromotion.graphql.OCGraphQLQuickPromotionEdge$TimeRange getTimeRange() ;

    boolean hasClientTtlSeconds() ;

    boolean hasIsHoldout() ;

    boolean hasPriority() ;

    boolean isHoldout() ;
}
