/*
 * Declares how a quick-promotion eligibility context is built for a session, surface and trigger,
 * with the delay defaulting to 0 ms and the on-demand flag to false.
 */
package com.lorletix.quickpromotion.eligibility

import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.session.OcQpUserSession

interface OcQpEligibilityContextProvider {
    fun createEligibilityContext(
        session: OcQpUserSession,
        surfaceId: Int,
        trigger: String,
        contextualDelayMs: Long = 0L,
        isOnDemand: Boolean = false,
    ): QPEligibilityContext<String, OCQuickPromotionAdapter, Unit>
}
