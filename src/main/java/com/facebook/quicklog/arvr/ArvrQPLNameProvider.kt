package com.facebook.quicklog.arvr

/** Names markers for logs. No name table ships with the program, so a marker is named by its id. */
class ArvrQPLNameProvider {
  fun getMarkerName(markerId: Int): String = markerId.toString()
}
