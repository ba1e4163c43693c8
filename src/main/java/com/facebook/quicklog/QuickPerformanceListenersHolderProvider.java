/*
 * Exposes a single static, mutable QPLListenersListHolder field that any code can read or replace.
 */
package com.facebook.quicklog;

public abstract class QuickPerformanceListenersHolderProvider {

  public static QPLListenersListHolder mQPLListenerListHolder;
}
