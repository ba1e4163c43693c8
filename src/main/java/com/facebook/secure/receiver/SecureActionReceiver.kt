/*
 * DynamicBroadcastReceiverBase reads intentFilters once for its registration list and again on
 * each broadcast to route it.
 */
package com.facebook.secure.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** One action handler of a dynamic receiver: the filters it answers and what it does. */
public interface SecureActionReceiver {
  public val intentFilters: List<IntentFilter>

  public fun onReceive(context: Context, intent: Intent, receiver: BroadcastReceiverLike)
}
