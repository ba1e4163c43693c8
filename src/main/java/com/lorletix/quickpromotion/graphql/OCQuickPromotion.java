package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Bypass surface delay, server force pass, uncancelable and max impressions are primitives, each
 * with a has method; check it before trusting the value.
 */
public interface OCQuickPromotion {
    boolean getBypassSurfaceDelay() ;

    com.lorletix.quickpromotion.graphql.OCQuickPromotion$ContextualFilters getContextualFilters() ;

    String getCustomRendererType() ;

    String getEncryptedLoggingData() ;

    String getLoggingData() ;

    int getMaxImpressions() ;

    ImmutableList<? extends OCQuickPromotion$PromotionCreatives> getPromotionCreatives() ;

    String getPromotionId() ;

    com.lorletix.quickpromotion.graphql.OCQuickPromotion$PromotionTemplate getPromotionTemplate() ;

    ImmutableList<String> getTriggers() ;

    boolean hasBypassSurfaceDelay() ;

    boolean hasIsServerForcePass() ;

    boolean hasIsUncancelable() ;

    boolean hasMaxImpressions() ;

    boolean isServerForcePass() ;

    boolean isUncancelable() ;
}
