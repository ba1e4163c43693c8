@file:JvmName("AnnotationUtils")

package com.facebook.quicklog

/**
 * Returns a String representation of a long[], each value followed by "," 3 times. An empty array
 * gives an empty string.
 */
internal fun toString(longs: LongArray): String {
  // Every element, including the last, is followed by ",,,". For example, [1, 2] gives "1,,,2,,,".
  if (longs.isEmpty()) return ""
  val annotationStringBuilder = StringBuilder()
  for (i in longs.indices) {
    annotationStringBuilder.append(longs[i])
    annotationStringBuilder.append(",,,")
  }

  return annotationStringBuilder.toString()
}

/** Look at the doc of toString(LongArray). */
internal fun toString(doubles: DoubleArray): String {
  if (doubles.isEmpty()) return ""

  val annotationStringBuilder = StringBuilder()
  for (i in doubles.indices) {
    // Uses the default double text. For example, [1.5, 2.0] gives "1.5,,,2.0,,,".
    annotationStringBuilder.append(doubles[i])
    annotationStringBuilder.append(",,,")
  }

  return annotationStringBuilder.toString()
}

/** Look at the doc of toString(LongArray). */
internal fun toString(booleans: BooleanArray): String {
  if (booleans.isEmpty()) return ""

  val annotationStringBuilder = StringBuilder()
  for (i in booleans.indices) {
    // For example, [true, false] gives "true,,,false,,,".
    annotationStringBuilder.append(booleans[i])
    annotationStringBuilder.append(",,,")
  }

  return annotationStringBuilder.toString()
}

/** Look at the doc of toString(LongArray). */
internal fun toString(strings: Array<String?>): String {
  if (strings.isEmpty()) return ""

  val annotationStringBuilder = StringBuilder()
  for (i in strings.indices) {
    // A null element is written as "null". For example, ["a", null] gives "a,,,null,,,".
    annotationStringBuilder.append(strings[i])
    annotationStringBuilder.append(",,,")
  }

  return annotationStringBuilder.toString()
}

/** Look at the doc of toString(LongArray). */
internal fun toString(ints: IntArray): String {
  if (ints.isEmpty()) return ""
  val annotationStringBuilder = StringBuilder()
  for (i in ints.indices) {
    // For example, [-3, 7] gives "-3,,,7,,,".
    annotationStringBuilder.append(ints[i])
    annotationStringBuilder.append(",,,")
  }

  return annotationStringBuilder.toString()
}
