/*
 * Typed shape of the on-demand promotion query response, nested as viewer, then eligible
 * promotions, then a list of edges, each convertible to OCGraphQLQuickPromotionEdge;
 * QpGraphqlFetcher's result is typed by it.
 */
package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCOnDemandQuickPromotionResponse {
    OCOnDemandQuickPromotionResponse.Viewer getViewer() ;

    interface Viewer {
        OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions getEligiblePromotions() ;

        interface EligiblePromotions {
            ImmutableList<? extends OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions.Edges> getEdges() ;

            interface Edges {
                OCGraphQLQuickPromotionEdge asOCGraphQLQuickPromotionEdge() ;
            }
        }
    }
}
