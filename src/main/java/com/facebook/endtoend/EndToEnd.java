/*
 * Reports the automation flag of ProxyRedirectionHelper, asked anew on each call.
 */
package com.facebook.endtoend;

import com.lorletix.common.systemprop.debug.proxyredirection.ProxyRedirectionHelper;

public final class EndToEnd {
  private EndToEnd() {}

  /** True while an end-to-end test drives the device. */
  public static boolean isRunningEndToEndTest() {
    return ProxyRedirectionHelper.isAutomationEnvironmentEnabled();
  }
}
