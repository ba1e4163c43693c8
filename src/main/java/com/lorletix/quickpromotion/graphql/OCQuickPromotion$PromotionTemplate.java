package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotion$PromotionTemplate {
    /**
     * Unwraps the promotion template to the shared template fragment.
     */
    OCQPTemplate asOCQPTemplate() ;
}
