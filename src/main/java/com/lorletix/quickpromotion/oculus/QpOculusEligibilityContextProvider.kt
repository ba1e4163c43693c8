/*
 * Builds the eligibility context that decides which quick promotions can show for one session and
 * surface. Each call loads the persisted state for that session and surface once. The context gets
 * that state, and a filter predicate provider built from it, so both read the same object. Most
 * hooks are the no-op defaults. Content checks use the standard validation wrapped around the
 * surface's own rules, and the logger is bound to the surface. The clock and state provider come
 * from the application scope.
 */
package com.lorletix.quickpromotion.oculus

import android.app.Application
import com.facebook.common.time.SystemClock
import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.defaults.NoCustomDelayEvaluator
import com.facebook.quickpromotion.sdk.defaults.NoDebuggingToolsFilterStateLoader
import com.facebook.quickpromotion.sdk.defaults.NoForceModeLoader
import com.facebook.quickpromotion.sdk.defaults.NoPostContentValidation
import com.facebook.quickpromotion.sdk.defaults.NoStickyPeriodSupportTriggerHashProvider
import com.facebook.quickpromotion.sdk.defaults.NoTriggerContextSupportAttributeProvider
import com.facebook.quickpromotion.sdk.defaults.StandardContentValidation
import com.facebook.quickpromotion.sdk.eligibility.QPEligibilityContext
import com.facebook.ultralight.UL
import com.google.common.collect.ImmutableSet
import com.meta.common.appcontext.AppContext
import com.lorletix.quickpromotion.eligibility.OcQpEligibilityContextProvider
import com.lorletix.quickpromotion.filters.OCQuickPromotionFilterPredicateProvider
import com.lorletix.quickpromotion.models.OCQuickPromotionAdapter
import com.lorletix.quickpromotion.session.OcQpUserSession

/**
 * Implementation of [OcQpEligibilityContextProvider] to generate a
 * [QPEligibilityContext] for a given session, surface ID, qp instance, and time
 */
class QpOculusEligibilityContextProvider : OcQpEligibilityContextProvider {

    /**
     * The application, passed to the eligibility logger for each context.
     */
    val context: Application = AppContext.requireApplication()

    private val clock: SystemClock by
        ApplicationScope.get(UL.id._UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID)

    /**
     * Gives state per session and surface id and is queried on every call.
     */
    private val persistedStateProvider: QpOculusPersistedStateProvider by
        ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusPersistedStateProvider_ULSEP_BINDING_ID)

    /**
     * The instanceId becomes the only entry of the context's instance-id set, and isFetchBg passes
     * through unchanged.
     */
    override fun createEligibilityContext(
        session: OcQpUserSession,
        surfaceId: Int,
        instanceId: String,
        currentTime: Long,
        isFetchBg: Boolean
    ): QPEligibilityContext<String, OCQuickPromotionAdapter, Unit> {
        val qpPersistedState = persistedStateProvider.getPersistedState(session, surfaceId)
        // Built from the same state object as the context, so filters see the same persisted data.
        val filterPredicateProvider = OCQuickPromotionFilterPredicateProvider(qpPersistedState)

        // Arguments are positional, so their order must match the constructor. Two times go in:
        // clock.now() when the context is built, and the caller's currentTime. The surface id is
        // used as the string key and also inside validation and the logger. Unit fills the third
        // type parameter.
        return QPEligibilityContext(
            NoCustomDelayEvaluator(),
            NoDebuggingToolsFilterStateLoader,
            NoForceModeLoader,
            NoPostContentValidation(),
            NoStickyPeriodSupportTriggerHashProvider(),
            NoTriggerContextSupportAttributeProvider(),
            StandardContentValidation(QpOculusContentValidation(surfaceId)),
            qpPersistedState,
            ImmutableSet.of(instanceId),
            filterPredicateProvider,
            QpOculusEligibilityLogger(context, surfaceId),
            Unit,
            surfaceId.toString(),
            clock.now(), currentTime,
            isFetchBg,
        )
    }
}
