/*
 * Exception carrying the marker id, instance key and optional known point names.
 */
package com.facebook.quicklog

class QplPointNotFoundException(
    @JvmField val markerId: Int,
    @JvmField val instanceKey: Int,
    message: String,
    @JvmField val knownPoints: Array<String>?
) : IllegalArgumentException(message)
