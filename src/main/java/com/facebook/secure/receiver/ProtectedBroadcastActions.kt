/*
 * Both tables are @JvmField on an object, so Java code reads them as static fields.
 */
package com.facebook.secure.receiver

/**
 * Broadcast actions that only the system can send, so a receiver registered for them needs no
 * sender check. Each entry lists the actions under one prefix.
 */
public object ProtectedBroadcastActions {

  /**
   * generator builds a new collection each time it is called.
   */
  public class Entry(public val prefix: String, public val generator: () -> Collection<String>)

  @JvmField
  public val CHECK_LIST: List<Entry> =
      listOf(
          Entry("android.intent.action.") {
            /**
             * The prefix followed by each of these names gives the platform's package broadcast
             * actions.
             */
            setOf("PACKAGE_ADDED", "PACKAGE_REPLACED", "PACKAGE_REMOVED")
          })

  /** Actions of the device's own first-party apps that are admitted as they are. */
  @JvmField public val FIRST_PARTY: Collection<String> = emptySet()
}
