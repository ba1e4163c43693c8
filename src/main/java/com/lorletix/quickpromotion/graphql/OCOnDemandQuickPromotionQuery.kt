/*
 * Declares a staged builder for the on-demand quick promotion GraphQL request. create only allows
 * setNuxId, which only allows setQpTrigger, which returns the full Builder for the optional
 * trigger context and build.
 */
package com.lorletix.quickpromotion.graphql

import com.lorletix.graphql.oculus.calls.QPTriggerContextInput
import com.facebook.graphql.query.interfaces.IGraphQLRequest
import com.facebook.graphql.query.interfaces.IGraphQLRequestBuilder

class OCOnDemandQuickPromotionQuery {

    interface BuilderForNuxId {
        fun setNuxId(nuxIdKey: String): BuilderForQpTrigger
    }

    interface BuilderForQpTrigger {
        fun setQpTrigger(qpTriggerKey: String): Builder
    }

    interface Builder :
        IGraphQLRequestBuilder<IGraphQLRequest<OCOnDemandQuickPromotionResponse>, OCOnDemandQuickPromotionResponse>,
        BuilderForNuxId,
        BuilderForQpTrigger {
        /**
         * Narrowing these returns to Builder keeps chained calls on the full builder.
         */
        override fun setNuxId(nuxIdKey: String): Builder

        override fun setQpTrigger(qpTriggerKey: String): Builder

        fun setTriggerContextV2(triggerContextV2Key: QPTriggerContextInput?): Builder
    }

    companion object {
        @JvmStatic
        fun create(): BuilderForNuxId = OCOnDemandQuickPromotionQueryImpl.Builder()
    }
}
