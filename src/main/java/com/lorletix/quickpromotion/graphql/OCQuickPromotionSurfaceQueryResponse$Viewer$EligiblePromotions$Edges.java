package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotionSurfaceQueryResponse$Viewer$EligiblePromotions$Edges {
    /**
     * Uses the same edge fragment as the on-demand response edges.
     */
    OCGraphQLQuickPromotionEdge asOCGraphQLQuickPromotionEdge() ;
}
