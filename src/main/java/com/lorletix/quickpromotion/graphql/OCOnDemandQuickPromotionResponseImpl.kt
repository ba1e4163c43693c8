/*
 * Reads the on-demand quick promotion response from its raw JSON by walking viewer, then
 * eligible_promotions, then the edges list. Each level wraps its JSON object in the next nested
 * model class. Viewer and eligible_promotions are nullable, so callers must null-check both before
 * they reach the edges.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

class OCOnDemandQuickPromotionResponseImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCOnDemandQuickPromotionResponse {

    override fun getViewer(): OCOnDemandQuickPromotionResponse.Viewer? = getNullableTree(
        "viewer",
        OCOnDemandQuickPromotionResponseImpl.Viewer::class.java
    )

    class Viewer(`object`: JSONObject) : MinimalFragmentModel(`object`), OCOnDemandQuickPromotionResponse.Viewer {

        override fun getEligiblePromotions(): OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions? = getNullableTree(
            "eligible_promotions",
            OCOnDemandQuickPromotionResponseImpl.Viewer.EligiblePromotions::class.java
        )

        class EligiblePromotions(`object`: JSONObject) : MinimalFragmentModel(`object`), OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions {


            override fun getEdges():
                ImmutableList<out OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions.Edges> = getTreeList(
                "edges",
                OCOnDemandQuickPromotionResponseImpl.Viewer.EligiblePromotions.Edges::class.java
            )

            class Edges(`object`: JSONObject) : MinimalFragmentModel(`object`), OCOnDemandQuickPromotionResponse.Viewer.EligiblePromotions.Edges {
                // Exposes this edge's raw JSON as an OCGraphQLQuickPromotionEdgeImpl, so each edge
                // is read through the shared edge model.
                override fun asOCGraphQLQuickPromotionEdge(): OCGraphQLQuickPromotionEdge =
                    OCGraphQLQuickPromotionEdgeImpl(mRawModel)
            }
        }


    }


}
