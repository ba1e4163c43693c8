/*
 * onReceive is final and forwards at once to doReceive, passing this receiver as the
 * BroadcastReceiverLike, so no subclass can run code before doReceive.
 */
package com.facebook.secure.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver declared exported in the manifest: every broadcast goes to doReceive, unchecked. */
public abstract class PublicStaticBroadcastReceiver : BroadcastReceiver(), BroadcastReceiverLike {

  final override fun onReceive(context: Context, intent: Intent) {
    doReceive(context, intent, this)
  }

  public abstract fun doReceive(context: Context, intent: Intent, receiverLike: BroadcastReceiverLike)
}
