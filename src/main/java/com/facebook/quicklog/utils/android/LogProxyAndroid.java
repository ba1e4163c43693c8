/*
 * One shared instance with no members, handed to the MarkersManager by the logger.
 */
package com.facebook.quicklog.utils.android;

public final class LogProxyAndroid {
  public static final LogProxyAndroid INSTANCE = new LogProxyAndroid();
}
