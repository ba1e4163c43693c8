package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCQuickPromotionSurfaceQueryResponse$Viewer$EligiblePromotions {
    /**
     * Eligible promotion edges for the surface, as an immutable list.
     */
    ImmutableList<? extends OCQuickPromotionSurfaceQueryResponse$Viewer$EligiblePromotions$Edges> getEdges() ;
}
