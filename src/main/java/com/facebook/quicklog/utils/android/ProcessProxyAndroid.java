/*
 * Stateless final class whose shared instance is created when the class initializes.
 */
package com.facebook.quicklog.utils.android;

public final class ProcessProxyAndroid {
  public static final ProcessProxyAndroid INSTANCE;
  
  static {
    INSTANCE = new ProcessProxyAndroid(0);
  }

  /**
   * Public, so callers can still make further instances.
   */
  public ProcessProxyAndroid() {
  }

  // The argument is ignored.
  public ProcessProxyAndroid(final int n) {
  }
}
