package com.lorletix.quickpromotion.oculus

import com.meta.common.appcontext.AppContext
import com.lorletix.os.VrAccountManager
import com.lorletix.quickpromotion.session.OcQpUserSession
import com.lorletix.quickpromotion.session.OcQpUserSessionProvider

/**
 * Class to provide the user session information that QP uses to keep track
 * of eligibility state
 */
class QpOculusUserSessionProvider : OcQpUserSessionProvider {
  private val context = AppContext.requireApplication()

  override fun currentUserSession(): OcQpUserSession {
    // The session is built from whichever VR account is the default when this is called.
    val account = VrAccountManager(context).getDefaultAccount()
    return OcQpUserSession(account.name)
  }
}
