/*
 * Walks from viewer to eligible promotions to edges, with each level a wrapper over its own JSON.
 * An edge becomes a full OCGraphQLQuickPromotionEdgeImpl, whose node in turn becomes a promotion.
 * The viewer and eligible promotions are nullable, while the edge list type is not.
 */
package com.lorletix.quickpromotion.graphql

import com.facebook.graphql.minimal.model.MinimalFragmentModel
import com.google.common.collect.ImmutableList
import org.json.JSONObject

/**
 * The data of the surface query: viewer, its eligible promotions and their edges, read from the
 * wrapped JSON on each call.
 */
class OCQuickPromotionSurfaceQueryResponseImpl(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQuickPromotionSurfaceQueryResponse {

    /**
     * Callers must check for null before reading eligible promotions.
     */
    override fun getViewer(): OCQuickPromotionSurfaceQueryResponse.Viewer? =
        getNullableTree("viewer", Viewer::class.java)

    class Viewer(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQuickPromotionSurfaceQueryResponse.Viewer {

        override fun getEligiblePromotions(): OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions? =
            getNullableTree("eligible_promotions", EligiblePromotions::class.java)

        class EligiblePromotions(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions {

            override fun getEdges(): ImmutableList<out OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions.Edges> =
                getTreeList("edges", Edges::class.java)

            class Edges(`object`: JSONObject) : MinimalFragmentModel(`object`), OCQuickPromotionSurfaceQueryResponse.Viewer.EligiblePromotions.Edges {
                // A new edge view over the same raw model is built on every call, and nothing is
                // cached between calls.
                override fun asOCGraphQLQuickPromotionEdge(): OCGraphQLQuickPromotionEdge =
                    OCGraphQLQuickPromotionEdgeImpl(mRawModel)
            }
        }
    }
}
