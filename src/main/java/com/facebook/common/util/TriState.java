/*
 * A yes/no answer with a third value for not known.
 */
package com.facebook.common.util;

public enum TriState {
  YES,
  NO,
  UNSET
}
