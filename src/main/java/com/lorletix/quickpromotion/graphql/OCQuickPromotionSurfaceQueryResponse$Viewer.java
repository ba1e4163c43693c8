package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotionSurfaceQueryResponse$Viewer {
    /**
     * Holds the eligible promotions returned by the surface query.
     */
    com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryResponse$Viewer$EligiblePromotions getEligiblePromotions() ;
}
