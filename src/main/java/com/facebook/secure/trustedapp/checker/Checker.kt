/*
 * Takes only a context; the implementation finds the caller itself.
 */
package com.facebook.secure.trustedapp.checker

import android.content.Context

/** Judges the app behind the binder call that is being handled. */
interface Checker {
  fun isCallerTrusted(context: Context): Boolean
}
