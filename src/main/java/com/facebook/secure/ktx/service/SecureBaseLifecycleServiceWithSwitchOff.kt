/*
 * onBind and onStartCommand are final, so every bind and every start passes the isSwitchedOff
 * check before reaching doBind or doStartCommand. On each guarded call, GuardBinder first calls
 * the subclass's assertTrustedBinderIdentity and then getPermissionChecker.
 */
package com.facebook.secure.ktx.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.facebook.secure.trustedapp.checker.Checker

/**
 * A bound service that judges the caller of every binder call before its binder sees it. onBind
 * runs outside any call, so the caller can only be judged per transaction: the binder from
 * [doBind] is handed out wrapped in a guard that first runs [assertTrustedBinderIdentity] and then
 * asks [getPermissionChecker], and throws a SecurityException (written back to the caller) when
 * either refuses. While switched off the service neither binds nor starts.
 */
abstract class SecureBaseLifecycleServiceWithSwitchOff : Service() {

  /**
   * The checker is asked for anew on every guarded call, so the subclass may return a different
   * checker each time.
   */
  abstract fun getPermissionChecker(): Checker

  abstract fun assertTrustedBinderIdentity()

  abstract fun doBind(intent: Intent?): IBinder?

  abstract fun doStartCommand(intent: Intent?, flags: Int, startId: Int): Int

  // The switch is off (the service runs) unless a subclass turns it on.
  protected open fun isSwitchedOff(): Boolean = false

  final override fun onBind(intent: Intent?): IBinder? {
    if (isSwitchedOff()) {
      return null
    }
    return doBind(intent)?.let { GuardBinder(it) }
  }

  final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (isSwitchedOff()) {
      // Stopping with startId leaves the service running if a newer start request has already
      // arrived.
      stopSelf(startId)
      return START_NOT_STICKY
    }
    return doStartCommand(intent, flags, startId)
  }

  /**
   * Forwards each call to [target] once the caller passes. It has no local interface, so even a
   * client in this process goes through transact and the checks.
   */
  private inner class GuardBinder(private val target: IBinder) : Binder() {
    init {
      attachInterface(null, target.interfaceDescriptor)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      // FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION is the range of user-defined calls.
      // Framework codes such as INTERFACE_TRANSACTION and PING_TRANSACTION lie outside it and
      // reach the target unchecked.
      if (code in FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION) {
        // If this throws, the checker is not asked.
        assertTrustedBinderIdentity()
        // The checker gets the service itself as its context.
        if (!getPermissionChecker().isCallerTrusted(this@SecureBaseLifecycleServiceWithSwitchOff)) {
          throw SecurityException("Caller uid ${Binder.getCallingUid()} is not permitted")
        }
      }
      return target.transact(code, data, reply, flags)
    }
  }
}
