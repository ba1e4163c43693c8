/*
 * Records quick-promotion impressions and user actions in two places: the per-user persisted
 * eligibility state and the eligibility logger. Both public methods first resolve the current
 * session through the injected session provider, then ask the persisted-state provider for that
 * owner's state. When no session comes back, the state update is skipped but logging still runs. A
 * new logger is built for the owner id on every call.
 */
package com.lorletix.quickpromotion.oculus

import com.facebook.kinject.ApplicationScope
import com.facebook.quickpromotion.sdk.models.QPActionEventEnum
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState
import com.facebook.ultralight.UL
import com.meta.common.appcontext.AppContext
import com.lorletix.quickpromotion.session.OcQpUserSessionProvider

class QpOculusViewHelper {
  /**
   * Both providers come from the application-scope injector by binding id, so those bindings must
   * exist before either public method runs.
   */
  private val userSessionProvider : OcQpUserSessionProvider by
    ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_session_OcQpUserSessionProvider_ULSEP_BINDING_ID)

  private val persistedSessionProvider : QpOculusPersistedStateProvider by
    ApplicationScope.get(UL.id._UL__ULSEP_com_lorletix_quickpromotion_oculus_QpOculusPersistedStateProvider_ULSEP_BINDING_ID)

  private fun getEligibilityLogger(qpSdkOwnerId: Int): QpOculusEligibilityLogger
      = QpOculusEligibilityLogger(AppContext.requireApplication(), qpSdkOwnerId)

  /**
   * A null session returns null right away, before any preferences store is opened.
   */
  private fun getPersistedState(qpSdkOwnerId: Int): QPSdkEligibilityPersistedState? {
    val session = userSessionProvider.currentUserSession() ?: return null
    return persistedSessionProvider.getPersistedState(session, qpSdkOwnerId)
  }

  fun logAction(
    qpSdkOwnerId: Int, surface: String, promotionId: String, placementId: String,
    actionEventType: QPActionEventEnum, filterChecks: String
  ) {
    val persistedState = getPersistedState(qpSdkOwnerId)
    if (persistedState != null) {
      // Each branch passes a count key, a time key, an optional per-surface key and the surface to
      // bumpValue.
      when (actionEventType) {
        // A display here bumps only impression count and time with no per-surface key, unlike
        // logImpression below.
        QPActionEventEnum.ACTION_DISPLAY ->
          persistedState.bumpValue(
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.IMPRESSION_COUNT_KEY,
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.IMPRESSION_TIME_KEY,
            null,
            surface
          )
        QPActionEventEnum.ACTION_PRIMARY ->
          persistedState.bumpValue(
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.PRIMARY_ACTION_COUNT_KEY,
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.PRIMARY_ACTION_TIME_KEY,
            null,
            surface
          )
        QPActionEventEnum.ACTION_SECONDARY ->
          persistedState.bumpValue(
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.SECONDARY_ACTION_COUNT_KEY,
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.SECONDARY_ACTION_TIME_KEY,
            null,
            surface
          )
        // Button dismissals and timeouts share the dismiss counters, and in this when they are the
        // only actions that also set the per-surface last-dismiss key.
        QPActionEventEnum.ACTION_BUTTON_DISMISS,
        QPActionEventEnum.ACTION_TIMEOUT ->
          persistedState.bumpValue(
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.DISMISS_ACTION_COUNT_KEY,
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.DISMISS_ACTION_TIME_KEY,
            QPSdkEligibilityPersistedState.Companion.QpPersistedKey.LAST_DISMISS_FOR_SURFACE_KEY,
            surface
          )
        QPActionEventEnum.ACTION_NONE -> {
          // No-op
        }
      }
    }
    // Runs for every action type, including ACTION_NONE and a missing session.
    getEligibilityLogger(qpSdkOwnerId)
      .logPromotionAction(placementId, surface, qpSdkOwnerId, promotionId, filterChecks)
  }

  /**
   * Bumps impression count and time plus the per-surface last-impression key, so the last
   * impression for a surface is recorded here but not by ACTION_DISPLAY.
   */
  fun logImpression(qpSdkOwnerId: Int, surface: String, promotionId: String, placementId: String) {
    getPersistedState(qpSdkOwnerId)?.bumpValue(
      QPSdkEligibilityPersistedState.Companion.QpPersistedKey.IMPRESSION_COUNT_KEY,
      QPSdkEligibilityPersistedState.Companion.QpPersistedKey.IMPRESSION_TIME_KEY,
      QPSdkEligibilityPersistedState.Companion.QpPersistedKey.LAST_IMPRESSION_FOR_SURFACE_KEY,
      surface
    )
    getEligibilityLogger(qpSdkOwnerId)
      .logImpression(surface, qpSdkOwnerId, promotionId, placementId)
  }
}
