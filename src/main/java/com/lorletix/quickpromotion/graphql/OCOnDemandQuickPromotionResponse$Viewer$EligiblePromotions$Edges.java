package com.lorletix.quickpromotion.graphql;

public interface OCOnDemandQuickPromotionResponse$Viewer$EligiblePromotions$Edges {
    /**
     * Each edge exposes the shared quick promotion edge fragment.
     */
    OCGraphQLQuickPromotionEdge asOCGraphQLQuickPromotionEdge() ;
}
