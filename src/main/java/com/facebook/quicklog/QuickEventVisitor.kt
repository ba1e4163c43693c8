package com.facebook.quicklog

/** Class used to visit QuickEvents. */
interface QuickEventVisitor {
  fun visit(quickEvent: QuickEvent)

  /**
   * A relatively *low* number signifies a *high priority* for this visitor. I.e. [Comparator] sorts
   * low priority numbers on top.
   */
  fun getPriority(): Int

  object Comparator : java.util.Comparator<QuickEventVisitor?> {
    /**
     * A null o1 compares equal to anything. A null o2 counts as priority 0.
     */
    override fun compare(o1: QuickEventVisitor?, o2: QuickEventVisitor?): Int {
      return if (o1 != null) {
        o1.getPriority().compareTo(o2?.getPriority() ?: 0)
      } else {
        0
      }
    }
  }
}
