/*
 * Passes a null intent and a null package name, so the verdict rests on the binder calling uid
 * alone.
 */
package com.facebook.secure.trustedapp.checker

import android.content.Context
import com.facebook.secure.trustedapp.TrustedCaller

/** A [Checker] that asks [trustedCaller]. */
class TrustedCallerChecker(private val trustedCaller: TrustedCaller) : Checker {
  override fun isCallerTrusted(context: Context): Boolean =
      trustedCaller.isCallerAppTrusted(context, null, null)
}
