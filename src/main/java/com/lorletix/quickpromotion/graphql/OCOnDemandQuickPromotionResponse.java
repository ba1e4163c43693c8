package com.lorletix.quickpromotion.graphql;

/**
 * Root of the on-demand query result, reached through the viewer.
 */
public interface OCOnDemandQuickPromotionResponse {
    com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse$Viewer getViewer() ;
}
