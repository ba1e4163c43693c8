/*
 * Tells from the platform's Build.TYPE whether the running system is a debug build.
 */
package com.lorletix.common.build

import android.os.Build

object BuildConstants {
  /** A debug OS is a userdebug or eng build of the system. */
  @JvmStatic fun isDebugOS(): Boolean = Build.TYPE == "userdebug" || Build.TYPE == "eng"
}
