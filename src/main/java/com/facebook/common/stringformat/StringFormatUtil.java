/*
 * A single wrapper over String.format with the locale fixed.
 */
package com.facebook.common.stringformat;

import java.util.Locale;

public final class StringFormatUtil {
  private StringFormatUtil() {}

  /** Formats with a fixed locale, so numbers read the same on every device. */
  public static String formatStrLocaleSafe(String format, Object... args) {
    // For example, "%.2f" with 0.5 gives "0.50" even where the device locale writes a decimal
    // comma.
    return String.format(Locale.US, format, args);
  }
}
