/*
 * Bound Android service that hands a QuickPromotionProvider binder to callers who pass the
 * TRUSTED_CALLER check. That check admits apps trusted under the platform apps signing key. Trust
 * is enforced when the binder identity is asserted, and again whenever the provider calls back
 * into hasPermission. A property bag lets code attach arbitrary key-value pairs to the service
 * instance.
 */
package com.lorletix.quickpromotionservice

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.facebook.common.propertybag.PropertyBagHelper
import com.facebook.secure.ktx.service.SecureBaseLifecycleServiceWithSwitchOff
import com.facebook.secure.multiverse.Multiverse
import com.facebook.secure.trustedapp.LiveAppIdentityRegistry
import com.facebook.secure.trustedapp.TrustedCaller
import com.facebook.secure.trustedapp.checker.Checker
import com.facebook.secure.trustedapp.checker.TrustedCallerChecker
import com.lorletix.quickpromotion.service.QuickPromotionProvider

/**
 * Secure service for Quick Promotion Oculus Library
 *
 * This is a secure service to provide controlled access for other apps in the same
 * family, exposed through [QuickPromotionProvider].
 */
class QuickPromotionService : SecureBaseLifecycleServiceWithSwitchOff() {
  @JvmField val propertyBagHelper = PropertyBagHelper()

  fun getProperty(key: Any): Any? {
    return propertyBagHelper.getProperty(key)
  }

  fun setProperty(key: Any, value: Any) {
    propertyBagHelper.setProperty(key, value)
  }

  override fun getPermissionChecker(): Checker {
    return TrustedCallerChecker(TRUSTED_CALLER)
  }

  override fun assertTrustedBinderIdentity() {
    // A call from this same process cannot be a cross-process binder transaction, so it is
    // rejected before any identity lookup.
    if (Binder.getCallingPid() == android.os.Process.myPid()) {
      throw SecurityException(
          "This method must be called on behalf of an IPC transaction from binder thread.")
    }
    val callingUid = Binder.getCallingUidOrThrow()
    Binder.getCallingPid()
    // Maps the calling UID to its app identity. enforceTrustedCallerApp throws if that identity
    // does not satisfy TRUSTED_CALLER.
    val appIdentity = LiveAppIdentityRegistry.get(this).getAppIdentityForUid(callingUid).identity
    TrustedCaller.enforceTrustedCallerApp(this, null, appIdentity, TRUSTED_CALLER)
  }

  override fun doBind(intent: Intent?): IBinder {
    val qpProviderContext = applicationContext
    // The provider receives hasPermission as a function, so it can recheck the caller later and
    // not only at bind time.
    return QuickPromotionProvider(qpProviderContext, this::hasPermission)
  }

  override fun doStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // START_NOT_STICKY means the system does not recreate the service after killing it.
    return Service.START_NOT_STICKY
  }

  fun hasPermission(): Boolean {
    return TRUSTED_CALLER.isCallerAppTrusted(applicationContext, null, null)
  }

  companion object {
    @JvmField
    val TRUSTED_CALLER =
        Multiverse.ANY_APP_SIGNED_WITH_OCULUS_PLATFORM_APPS_KEY.let {
          TrustedCaller(it.getFamilyTrustedApp(), ArrayList(), ArrayList(), ArrayList())
        }
  }
}
