package com.lorletix.quickpromotion.graphql;

public interface OCGraphQLQuickPromotionEdge$TimeRange {
    /**
     * Primitive bounds cannot signal absence; check hasStart and hasEnd first.
     */
    long getEnd() ;

    long getStart() ;

    boolean hasEnd() ;

    boolean hasStart() ;
}
