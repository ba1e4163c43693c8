package com.lorletix.quickpromotion.graphql;

public interface OCQuickPromotionSurfaceQueryResponse {
    /**
     * Root of the surface query result, reached through the viewer.
     */
    com.lorletix.quickpromotion.graphql.OCQuickPromotionSurfaceQueryResponse$Viewer getViewer() ;
}
