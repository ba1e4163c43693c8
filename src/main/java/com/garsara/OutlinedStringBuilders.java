/*
 * Builds exception objects whose messages join fixed text with a number or a string, and supplies
 * the StringBuilder concatenation overloads those factories and other callers use. The factories
 * return the exception without throwing it, so callers write the throw themselves. Each concat
 * overload appends its pieces in a fixed order, and in some overloads that order differs from the
 * argument order.
 */
package com.garsara;

// Shared helpers that build exception messages and concatenated strings.
public abstract class OutlinedStringBuilders {

  public static IllegalArgumentException negativeCountException(final int count) {
    // The int lands between the two texts, so a count of -3 yields "Requested element count -3 is
    // less than zero."
    final String str = OutlinedStringBuilders.concat(
        "Requested element count ", " is less than zero.", count);
    return new IllegalArgumentException(str);
  }

  public static IllegalStateException illegalStateException(
      final String prefix, final int state) {
    final String str = concat(prefix, state);
    return new IllegalStateException(str);
  }

  public static IllegalArgumentException byteCountNegativeException(final long byteCount) {
    final String str = concat("byteCount < 0: ", byteCount);
    return new IllegalArgumentException(str);
  }

  public static IllegalArgumentException illegalArgumentException(
      final String s1, final String s2) {
    final String str = concat(s1, s2);
    return new IllegalArgumentException(str);
  }

  public static IllegalArgumentException illegalArgumentException(
      final String prefix, final int num) {
    final String str = concat(prefix, num);
    return new IllegalArgumentException(str);
  }

  public static String concatSuffixChar(
      final String base, final String suffix, final char c) { 
    // The output order is base, then the char, then suffix, so ("a", "b", '.') gives "a.b".
    StringBuilder builder = new StringBuilder(base);
    return builder.append(c).append(suffix).toString();
  }

  public static String concat(final String base, final int num) {
    StringBuilder builder = new StringBuilder(base);
    return builder.append(num).toString();
  }

  public static String concat(
      final String s1, final String s2, final int num1, final int num2) {
    StringBuilder builder = new StringBuilder(s1);
    // Each number follows its string, so ("x=", ", y=", 1, 2) gives "x=1, y=2".
    return builder.append(num1).append(s2).append(num2).toString();
  }

  public static String concat(final String s1, final String s2, final String s3,
      final String s4, final String s5) {
    StringBuilder builder = new StringBuilder(s1);
    return builder.append(s2).append(s3).append(s4).append(s5).toString();
  }

  public static String concat(
      final String s1, final String s2, final String s3, final String s4) {
    StringBuilder builder = new StringBuilder(s1);
    return builder.append(s2).append(s3).append(s4).toString();
  }

  public static String concat(
      final String s1, final String s2, final char c) {
    StringBuilder builder = new StringBuilder(s1);
    return builder.append(s2).append(c).toString();
  }

  public static String concat(final String s1, final String s2) {
    // Because this starts empty and appends, a null s1 becomes the text "null". The overloads that
    // pass their first string to the StringBuilder constructor throw NullPointerException on null
    // instead.
    StringBuilder builder = new StringBuilder();
    return builder.append(s1).append(s2).toString();
  }

  public static String concat(final String base, final long num) {
    StringBuilder builder = new StringBuilder(base);
    return builder.append(num).toString();
  }

  public static String concat(
      final String s1, final String s2, final int num) {
    StringBuilder builder = new StringBuilder(s1);
    // num goes between s1 and s2, not after both.
    return builder.append(num).append(s2).toString();
  }
}
