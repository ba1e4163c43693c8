package com.lorletix.quickpromotion.graphql;

public interface OCGraphQLQuickPromotionEdge$Node {
    /**
     * Exposes the edge node through the shared quick promotion fragment.
     */
    OCQuickPromotion asOCQuickPromotion() ;
}
