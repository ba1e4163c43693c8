/*
 * Implements the staged builder by writing each setter's value into one GraphQLQueryParams. build
 * wraps those params in a MinimalGraphQLRequest named OCOnDemandQuickPromotion, whose response is
 * parsed as OCOnDemandQuickPromotionResponseImpl. Every setter mutates and returns this same
 * object, so all three stages are one instance.
 */
package com.lorletix.quickpromotion.graphql

import com.lorletix.graphql.oculus.calls.QPTriggerContextInput
import com.facebook.graphql.minimal.request.MinimalGraphQLRequest
import com.facebook.graphql.query.GraphQLQueryParams

class OCOnDemandQuickPromotionQueryImpl {
    companion object {
        const val QUERY_NAME: String = "OCOnDemandQuickPromotion"

        @JvmStatic
        fun create(): OCOnDemandQuickPromotionQuery.BuilderForNuxId = Builder()
    }

    class Builder :
        OCOnDemandQuickPromotionQuery.Builder,
        OCOnDemandQuickPromotionQuery.BuilderForNuxId,
        OCOnDemandQuickPromotionQuery.BuilderForQpTrigger {

        /**
         * Collects nux_id, qp_trigger and, when given, trigger_context_v2 for build.
         */
        private val params = GraphQLQueryParams()

        override fun build(): MinimalGraphQLRequest<OCOnDemandQuickPromotionResponse> =
            MinimalGraphQLRequest<OCOnDemandQuickPromotionResponse>(
                params,
                OCOnDemandQuickPromotionResponseImpl::class.java,
                QUERY_NAME
            )

        override fun setNuxId(nuxIdKey: String): Builder =
            apply {
                params.put("nux_id", nuxIdKey)
            }

        override fun setQpTrigger(qpTriggerKey: String): Builder =
            apply {
                params.put("qp_trigger", qpTriggerKey)
            }

        /**
         * A null trigger context is skipped, so the request then carries no trigger_context_v2
         * input. The builder is still returned for chaining.
         */
        override fun setTriggerContextV2(triggerContextV2Key: QPTriggerContextInput?): Builder =
            apply {
                apply {
                    if (triggerContextV2Key != null) {
                        params.addInput("trigger_context_v2", triggerContextV2Key)
                    }
                }
            }
    }
}
