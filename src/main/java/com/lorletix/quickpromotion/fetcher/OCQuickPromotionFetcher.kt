/*
 * Looks up a GraphQL promotion fetcher binding from the application scope when constructed and
 * declares a suspending fetch that takes a session, surface key, optional trigger context,
 * coroutine context and startup-prefetch flag.
 */
package com.lorletix.quickpromotion.fetcher

import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.fetcher.ondemand.OnDemandFetchCoroutineContext
import com.facebook.quickpromotion.sdk.fetcher.ondemand.OnDemandTriggerContext
import com.facebook.quickpromotion.sdk.models.ondemand.OnDemandFetchKey
import com.facebook.ultralight.UL
import com.lorletix.quickpromotion.session.OcQpUserSession

class OCQuickPromotionFetcher {
    private val qpGraphqlFetcherDelegate = ApplicationScope.get<QpGraphqlFetcher>(
        UL.id._UL__ULSEP_com_lorletix_quickpromotion_fetcher_QpGraphqlFetcher_ULSEP_BINDING_ID
    )

    /**
     * Reads through the delegate on every access rather than caching the instance.
     */
    private val qpGraphqlFetcher: QpGraphqlFetcher
        get() = qpGraphqlFetcherDelegate.delegate.get()

    suspend fun fetchPromotions(
        session: OcQpUserSession,
        surfaceId: OnDemandFetchKey<String>,
        triggerContext: OnDemandTriggerContext?,
        coroutineContext: OnDemandFetchCoroutineContext,
        isStartupPrefetch: Boolean
    ): OCOnDemandQPPayload {
        throw IllegalStateException("surfaceId")
    }
}
