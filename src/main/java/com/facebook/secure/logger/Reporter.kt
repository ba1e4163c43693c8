/*
 * There are two forms: tagged with an optional throwable, or a bare message.
 */
package com.facebook.secure.logger

/** Where the secure components report what they refused or found wrong. */
public interface Reporter {
  public fun report(tag: String, message: String, throwable: Throwable?)

  public fun report(message: String)
}
