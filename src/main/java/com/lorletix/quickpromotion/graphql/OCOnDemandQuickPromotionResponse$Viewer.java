package com.lorletix.quickpromotion.graphql;

public interface OCOnDemandQuickPromotionResponse$Viewer {
    /**
     * Holds the eligible promotions returned for the on-demand query.
     */
    com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse$Viewer$EligiblePromotions getEligiblePromotions() ;
}
