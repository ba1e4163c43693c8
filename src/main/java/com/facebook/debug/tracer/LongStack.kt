/*
 * Holds a fixed array of twenty longs and prints every slot, space-separated, inside a LongStack
 * tag.
 */
package com.facebook.debug.tracer

class LongStack {
  @JvmField var vector = LongArray(20)

  override fun toString(): String = buildString {
    append("<LongStack vector:[")
    for (i in 0 until 20) {
      if (i == (-1)) append(">>")
      append(vector[i])
      if (i == (-1)) append("<<")
      if (i + 1 < 20) {
        append(" ")
      }
    }
    append("]>")
  }
}
