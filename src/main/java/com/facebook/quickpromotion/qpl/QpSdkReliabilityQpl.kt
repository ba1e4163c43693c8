package com.facebook.quickpromotion.qpl

import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerProvider

/** Holds the QPL logger and the point counter used for the quick promotion reliability marker. */
class QpSdkReliabilityQpl {
  // Falls back to the no-op logger when no logger is installed.
  @JvmField
  val qpl: QuickPerformanceLogger =
      QuickPerformanceLoggerProvider.mQuickPerformanceLogger
          ?: QuickPerformanceLoggerProvider.noopQpl
  /**
   * Every mark mutation built on this instance shares this counter, so suffixes keep counting
   * until clear is called.
   */
  @kotlin.jvm.JvmField internal val pointCounter: QpPointCounterQpl = QpPointCounterQpl()
  @JvmField var isStarted = false
}
