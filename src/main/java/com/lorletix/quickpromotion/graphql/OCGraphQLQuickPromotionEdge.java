/*
 * Read-only view of one promotion edge from a GraphQL response: node, priority, client TTL in
 * seconds, holdout flag and time range, with has-methods telling whether each optional value was
 * set.
 */
package com.lorletix.quickpromotion.graphql;

public interface OCGraphQLQuickPromotionEdge {
    int getClientTtlSeconds() ;

    OCGraphQLQuickPromotionEdge.Node getNode() ;

    int getPriority() ;

    OCGraphQLQuickPromotionEdge.TimeRange getTimeRange() ;

    boolean hasClientTtlSeconds() ;

    boolean hasIsHoldout() ;

    boolean hasPriority() ;

    boolean isHoldout() ;

    interface Node {
        OCQuickPromotion asOCQuickPromotion() ;
    }

    interface TimeRange {
        long getEnd() ;

        long getStart() ;

        boolean hasEnd() ;

        boolean hasStart() ;
    }
}
