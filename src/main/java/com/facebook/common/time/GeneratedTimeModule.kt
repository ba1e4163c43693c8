/*
 * Hands out the shared SystemClock instance through a Java-static factory method.
 */
package com.facebook.common.time

abstract class GeneratedTimeModule {
  companion object {
    @JvmStatic
    fun _UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_FACTORY_METHOD(): SystemClock {
      return SystemClock.INSTANCE
    }
  }
}
