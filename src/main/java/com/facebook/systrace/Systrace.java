/*
 * Reports every tag as untraced, whatever value isTracing is given.
 */
package com.facebook.systrace;

/** Systrace sections of the given tags; no tags are traced in this app. */
public final class Systrace {
  private Systrace() {}

  public static boolean isTracing(long tag) {
    return false;
  }
}
