/*
 * Typed shape of the surface promotion query response, nested as viewer, eligible promotions, then
 * edges; it mirrors OCOnDemandQuickPromotionResponse, and both end in edges convertible to
 * OCGraphQLQuickPromotionEdge.
 */
package com.lorletix.quickpromotion.graphql;

import com.google.common.collect.ImmutableList;

public interface OCQuickPromotionSurfaceQueryResponse {
    OCQuickPromotionSurfaceQueryResponse.Viewer getViewer() ;

    interface Viewer {
        OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions getEligiblePromotions() ;

        interface EligiblePromotions {
            ImmutableList<? extends OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions.Edges> getEdges() ;

            interface Edges {
                OCGraphQLQuickPromotionEdge asOCGraphQLQuickPromotionEdge() ;
            }
        }
    }
}
