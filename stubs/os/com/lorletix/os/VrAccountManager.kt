// Stand-in for the headset OS's VR account manager: the default account is the first account of
// the platform's account type in Android's AccountManager, where a run puts it.
package com.lorletix.os

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

class VrAccountManager(private val context: Context) {
  fun getDefaultAccount(): Account =
      AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).firstOrNull()
          ?: throw IllegalStateException("no VR account on this device")

  companion object {
    const val ACCOUNT_TYPE = "com.lorletix"
  }
}
