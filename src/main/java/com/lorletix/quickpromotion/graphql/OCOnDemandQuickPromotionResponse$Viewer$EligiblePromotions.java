package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCOnDemandQuickPromotionResponse$Viewer$EligiblePromotions {
    /**
     * Edges come back as an immutable list that callers cannot modify.
     */
    ImmutableList<? extends OCOnDemandQuickPromotionResponse$Viewer$EligiblePromotions$Edges> getEdges() ;
}
