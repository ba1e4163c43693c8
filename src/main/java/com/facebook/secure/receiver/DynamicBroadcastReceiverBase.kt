/*
 * Each broadcast is offered to every action receiver in constructor order. A receiver gets the
 * broadcast once if any of its filters match, and several receivers can get the same broadcast.
 */
package com.facebook.secure.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.secure.intent.plugins.IntentScope

/**
 * A receiver registered in code that hands each broadcast to the secure action receivers whose
 * filters match it. The registering code reads intentFilterList and shouldRegistrationExport().
 */
public abstract class DynamicBroadcastReceiverBase(
    vararg receivers: SecureActionReceiver,
) : BroadcastReceiver(), BroadcastReceiverLike {

  public enum class ExportOptions {
    DEFAULT,
    EXPORTED,
    NOT_EXPORTED,
  }

  private val actionReceivers: List<SecureActionReceiver> = receivers.toList()

  /**
   * This list is built once at construction and must come after actionReceivers, which has to be
   * set already. Later changes to a receiver's intentFilters reach onReceive but not this list.
   */
  @JvmField public val intentFilterList: List<android.content.IntentFilter> =
      actionReceivers.flatMap { it.intentFilters }

  /** Which senders may reach this receiver; subclasses set it. */
  public var scope: IntentScope? = null

  public open fun shouldRegistrationExport(): ExportOptions = ExportOptions.NOT_EXPORTED

  override fun onReceive(context: Context, intent: Intent) {
    for (receiver in actionReceivers) {
      // IntentFilter.match returns a negative code when there is no match; passing false uses the
      // intent's own type without asking the content resolver.
      if (receiver.intentFilters.any { it.match(context.contentResolver, intent, false, TAG) >= 0 }) {
        receiver.onReceive(context, intent, this)
      }
    }
  }

  private companion object {
    const val TAG = "DynamicBroadcastReceiverBase"
  }
}
