/*
 * The one value, set on each sampled-in event the logger starts and written out as client_library.
 */
package com.facebook.quicklog.constants;

/** The library that logged a marker. */
public enum QPLClientLibrary {
  QUEST_JAVA_QPL
}
