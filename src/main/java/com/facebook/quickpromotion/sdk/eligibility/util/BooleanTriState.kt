/*
 * asBoolean is false for UNSET as well as NO; check isSet first.
 */
package com.facebook.quickpromotion.sdk.eligibility.util

/** A boolean that may be unset. */
enum class BooleanTriState {
  YES,
  NO,
  UNSET;

  val isSet: Boolean
    get() = this != UNSET

  fun asBoolean(): Boolean = this == YES
}
