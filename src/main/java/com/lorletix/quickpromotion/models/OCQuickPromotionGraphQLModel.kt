/*
 * Pairs a GraphQL promotion edge with its promotion, keeping the edge's time range and the
 * promotion's id as non-null fields.
 */
package com.lorletix.quickpromotion.models

import com.lorletix.quickpromotion.graphql.OCGraphQLQuickPromotionEdge
import com.lorletix.quickpromotion.graphql.OCGraphQLQuickPromotionEdge.TimeRange
import com.lorletix.quickpromotion.graphql.OCQuickPromotion

/** Represents a single QuickPromotionEdge in GraphQL */
class OCQuickPromotionGraphQLModel(
    val edge: OCGraphQLQuickPromotionEdge,
    val promotion: OCQuickPromotion,
    val promotionId: String,
    val timeRange: TimeRange
) {
  companion object {
    fun fromGraphQL(
        edge: OCGraphQLQuickPromotionEdge,
        promotion: OCQuickPromotion
    ): OCQuickPromotionGraphQLModel? {
      // Returns null when either the edge's time range or the promotion's id is missing, so no
      // model is built from partial data.
      return edge.timeRange?.let { timeRange ->
        promotion.promotionId?.let { promotionId ->
          OCQuickPromotionGraphQLModel(edge, promotion, promotionId, timeRange)
        }
      }
    }
  }
}
