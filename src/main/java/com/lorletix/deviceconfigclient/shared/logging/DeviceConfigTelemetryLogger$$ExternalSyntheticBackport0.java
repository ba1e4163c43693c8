/*
 * Joins an array of character sequences into one string with the delimiter placed only between
 * neighbours, and rejects a null delimiter before any work.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import com.garsara.Outlined;

/**
 * Backport of {@link String#join}.
 */
public abstract class DeviceConfigTelemetryLogger$$ExternalSyntheticBackport0 {
  public static String m(CharSequence delimiter, CharSequence[] charSequences) {
    if (delimiter == null) {
      throw Outlined.newNullPointerException("delimiter");
    }
    final StringBuilder returnString = Outlined.newStringBuilder();
    int numSequences = charSequences.length;

    // An empty array gives an empty string; for example [a, b, c] with "," gives "a,b,c".
    if (numSequences > 0) {
      returnString.append(charSequences[0]);
      for (int ii = 1; ii < numSequences; ++ii) {
        returnString.append(delimiter);
        returnString.append(charSequences[ii]);
      }
    }
    return returnString.toString();
  }
}
