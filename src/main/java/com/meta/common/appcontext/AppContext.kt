/*
 * Holds the Application and a Context in plain mutable properties that start as null;
 * requireApplication is the read that fails instead of returning null, and QPSurface's logger uses
 * it.
 */
package com.meta.common.appcontext

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/** Holds the running application and its context, set once by the Application's onCreate. */
object AppContext {
  /**
   * Nothing in this object assigns it, so it stays null until startup code sets it.
   */
  @JvmStatic var application: Application? = null

  @JvmStatic var context: Context? = null

  /** The application set at start; fails when the program has not started yet. */
  @JvmStatic
  fun requireApplication(): Application =
      application ?: throw IllegalStateException("AppContext.application is not set")

  /** Stands in for the application context while the application has none attached yet. */
  class EarlyApplicationContextWrapper(application: Application) : ContextWrapper(application)
}
