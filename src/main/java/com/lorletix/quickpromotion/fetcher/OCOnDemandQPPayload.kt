/*
 * Turns an optional on-demand quick-promotion GraphQL response into a payload holding an immutable
 * list of promotion adapters. A null response, viewer or eligiblePromotions yields an empty list.
 * Edges whose node is not a quick promotion, or whose model conversion throws, are skipped, and
 * the remaining promotions keep their edge order.
 */
package com.lorletix.quickpromotion.fetcher

import com.google.common.collect.ImmutableList
import com.lorletix.quickpromotion.graphql.OCOnDemandQuickPromotionResponse
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.models.OCQuickPromotionGraphQLModel

class OCOnDemandQPPayload(private val _promotions: ImmutableList<OCQuickPromotionAdapter>) {
    fun promotions(): ImmutableList<OCQuickPromotionAdapter> = _promotions
    fun getBloksVersionId(): String? = null

    companion object {
        fun fromGraphQL(response: OCOnDemandQuickPromotionResponse?): OCOnDemandQPPayload {
            val promotions = response?.viewer?.eligiblePromotions?.let { eligiblePromotions ->
                ImmutableList.builder<OCQuickPromotionAdapter>()
                    .apply {
                        eligiblePromotions.edges
                            .map { it.asOCGraphQLQuickPromotionEdge() }
                            .forEach { edge ->
                                edge.node?.asOCQuickPromotion()?.let { qp ->
                                    val promotionModelResult = runCatching { OCQuickPromotionGraphQLModel.fromGraphQL(edge, qp) }
                                    if (promotionModelResult.isSuccess) {
                                        promotionModelResult.getOrNull()?.let { qpGraphQLModel ->
                                            add(OCQuickPromotionAdapter(qpGraphQLModel))
                                        }
                                    }
                                }
                            }
                    }
                    .build()
            } ?: ImmutableList.of()

            return OCOnDemandQPPayload(promotions)
        }
    }
}
