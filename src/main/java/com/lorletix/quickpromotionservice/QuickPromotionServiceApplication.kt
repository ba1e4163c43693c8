/*
 * Sets up process-wide state when the app starts. It first registers the Application in
 * AppContext. It then builds a QuickPerformanceLogger with clocks, configs, a background executor,
 * a systrace listener and two event visitors. Last, it installs that logger as the global instance
 * held by QuickPerformanceLoggerProvider, under the provider's lock, and logs an error if this
 * displaces a real, non-no-op logger.
 */
package com.lorletix.quickpromotionservice

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.common.time.SystemClock
import com.facebook.debug.log.BLog
import com.facebook.quicklog.JestE2EQPLVisitor
import com.facebook.quicklog.LwAlwaysOnQPLConfig
import com.facebook.quicklog.NoOpQuickPerformanceLogger
import com.facebook.quicklog.QuickEventListener
import com.facebook.quicklog.QuickEventVisitor
import com.facebook.quicklog.QuickPerformanceLogger
import com.facebook.quicklog.QuickPerformanceLoggerBuilder
import com.facebook.quicklog.QuickPerformanceLoggerImpl
import com.facebook.quicklog.QuickPerformanceLoggerProvider
import com.facebook.quicklog.arvr.ArvrGatekeepers
import com.facebook.quicklog.arvr.ArvrQPLDebugTestConfig
import com.facebook.quicklog.arvr.ArvrQPLNameProvider
import com.facebook.quicklog.arvr.IOBackgroundExecutor
import com.facebook.quicklog.arvr.VrServiceQPLEventVisitor
import com.facebook.quicklog.constants.QPLClientLibrary
import com.facebook.quicklog.systrace.SystraceQuickEventListener
import com.facebook.quicklog.utils.android.LogProxyAndroid
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid
import com.meta.common.appcontext.AppContext

class QuickPromotionServiceApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    // Registration happens only when AppContext does not already point at this Application. The
    // logger setup below runs either way.
    if (AppContext.application != this) {
      AppContext.application = this
      // Fall back to an early wrapper while the application context is not yet attached
      val wrapper: ContextWrapper =
          try {
            // A null applicationContext selects the early wrapper. An exception while reading it
            // falls back to the Application itself.
            if (applicationContext == null) AppContext.EarlyApplicationContextWrapper(this)
            else this
          } catch (e: Exception) {
            this
          }
      AppContext.context = wrapper
    }
    initializeQPL(applicationContext)
  }

  private fun initializeQPL(applicationContext: Context) {
    val debugTestConfig = ArvrQPLDebugTestConfig()
    val nameProvider = ArvrQPLNameProvider()

    // The last argument is a lambda that returns the captured application context.
    val builder =
        QuickPerformanceLoggerBuilder(
            AwakeTimeSinceBootClock.INSTANCE,
            SystemClock.INSTANCE,
            LwAlwaysOnQPLConfig(),
            debugTestConfig,
            nameProvider,
            IOBackgroundExecutor,
            QPLClientLibrary.QUEST_JAVA_QPL,
            UtilsFactoryAndroid(),
            { applicationContext })
    builder.mQplGKs = ArvrGatekeepers()
    builder.mQuickEventListeners.addAll(
        listOfNotNull<QuickEventListener>(SystraceQuickEventListener(), null))
    // The end-to-end visitor shares the same debugTestConfig and nameProvider instances that were
    // given to the builder above.
    builder.mEventVisitors.addAll(
        arrayListOf<QuickEventVisitor>(
            JestE2EQPLVisitor(
                debugTestConfig,
                LogProxyAndroid.INSTANCE,
                { nameProvider })))
    val serviceVisitor = VrServiceQPLEventVisitor()
    serviceVisitor.annotations["service_build_type"] = "unknown"
    serviceVisitor.annotations["dev"] = "0"
    builder.mEventVisitors.addAll(listOf<QuickEventVisitor>(serviceVisitor))
    val quickPerformanceLogger: QuickPerformanceLoggerImpl = builder.build()

    val lock = QuickPerformanceLoggerProvider.sLock
    // Holding sLock makes the check, the replacement and the native notification a single step
    // with respect to other code that takes the same lock.
    lock.lock()
    try {
      if (QuickPerformanceLoggerProvider.mQuickPerformanceLogger != null) {
        val qplInstance: QuickPerformanceLogger? = QuickPerformanceLoggerProvider.getQPLInstance()
        // Replacing a NoOpQuickPerformanceLogger placeholder is silent. Replacing any other
        // instance logs an error with a stack trace, but the replacement still goes ahead.
        if (qplInstance !is NoOpQuickPerformanceLogger) {
          BLog.e(
              "QPLProvider",
              "QuickPerformanceLogger instance replaced at runtime, this leads to data loss and incorrect telemetry. Initial QPL instance " +
                  qplInstance +
                  ", replacing by " +
                  quickPerformanceLogger,
              RuntimeException("QPL instance is replaced in runtime"))
        }
      }
      QuickPerformanceLoggerProvider.mQuickPerformanceLogger = quickPerformanceLogger
      // The native layer is notified only after the new instance is stored, and while the lock is
      // still held.
      QuickPerformanceLoggerProvider.notifyNativeLayer()
    } finally {
      lock.unlock()
    }
  }
}
