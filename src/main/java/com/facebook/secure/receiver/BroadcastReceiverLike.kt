package com.facebook.secure.receiver

/** A broadcast receiver as the secure action receivers see the one that dispatched to them. */
public interface BroadcastReceiverLike
