package com.facebook.secure.receiver

import com.facebook.secure.intent.AnyIntentScope
import com.facebook.secure.intent.LaunchEnforcement
import com.facebook.secure.logger.LocalReporter

/**
 * To be used with SecureActionReceivers. This is equivalent to extending DynamicBroadcastReceiver
 * and wrapping the provided secure receivers.
 *
 * Registration fails with a SecurityException if any of the receivers' intent filters contains an
 * action that is not declared in ProtectedBroadcastActions.
 */
public abstract class ProtectedActionDynamicBroadcastReceiver(
    vararg receivers: SecureActionReceiver,
) : DynamicBroadcastReceiverBase(*receivers) {

  init {
    for (broadcastReceiver in receivers) {
      val filters = broadcastReceiver.intentFilters
      for (filter in filters) {
        val numActions = filter.countActions()
        for (i in 0 until numActions) {
          val action = filter.getAction(i)
          var matched = false
          // An action passes if the text after a listed prefix is in that entry's generated set;
          // the generator is called again for each prefix match.
          for (c in ProtectedBroadcastActions.CHECK_LIST) {
            if (!action.startsWith(c.prefix)) continue
            val subAction = action.substring(c.prefix.length)
            if (!c.generator.invoke().contains(subAction)) continue
            matched = true
            break
          }
          if (matched) continue
          // Otherwise only an exact match in FIRST_PARTY lets the action through.
          if (ProtectedBroadcastActions.FIRST_PARTY.contains(action)) continue
          // One unlisted action fails the whole constructor, so no receiver is created.
          throw SecurityException(
              "Trying to register a broadcast action ($action) for a " +
                  "ProtectedActionDynamicBroadcastReceiver that is not declared in " +
                  "ProtectedBroadcastActions")
        }
      }
    }

    // Reached only after every action of every filter has passed.
    scope = AnyIntentScope(sDelegatingEnforcement, reporter)
  }

  override fun shouldRegistrationExport(): ExportOptions = ExportOptions.DEFAULT

  public companion object {
    @JvmField public val reporter: LocalReporter = LocalReporter()
    @JvmField public val sDelegatingEnforcement: LaunchEnforcement = LaunchEnforcement()
  }
}
