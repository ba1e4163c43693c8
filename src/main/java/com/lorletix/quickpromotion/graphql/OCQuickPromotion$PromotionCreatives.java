package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotion$PromotionCreatives {
    /**
     * Unwraps each promotion creative to the shared creative fragment.
     */
    OCQPCreative asOCQPCreative() ;
}
