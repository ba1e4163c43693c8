/*
 * Builds the SDK's eligibility persisted state for a user session and owner id, backed by a
 * private shared-preferences store that is looked up again on each call.
 */
package com.lorletix.quickpromotion.oculus

import android.content.Context
import com.facebook.quickpromotion.sdk.storage.QPSdkEligibilityPersistedState
import com.meta.common.appcontext.AppContext
import com.lorletix.quickpromotion.session.OcQpUserSession

/**
 * A helper class that creates the QPSdkEligibilityPersistedState for QP checks
 */
class QpOculusPersistedStateProvider {
  private val context = AppContext.requireApplication()

  fun getPersistedState(session: OcQpUserSession, qpSdkOwnerId: Int): QPSdkEligibilityPersistedState {
    val persistedStateStore =
      context.getSharedPreferences("oculus.qp.persistedstate", Context.MODE_PRIVATE)

    // The integer owner id reaches the state as its decimal string, so owner 42 is passed as "42".
    return QPSdkEligibilityPersistedState(persistedStateStore, session.userId, qpSdkOwnerId.toString())
  }
}
