/*
 * Collects listeners before the logger exists, then publishes them as a QPLListenersList in
 * stages: warmStageInit builds the first list from the preregistered ones and records the logger,
 * addListeners then appends to the live list, and matureStageInit adds a background executor. The
 * published list is volatile and is replaced rather than changed, so readers see one whole
 * snapshot. Public methods that change state synchronize on the holder, and warmStageInit may run
 * only once.
 */
package com.facebook.quicklog

import com.facebook.common.time.AwakeTimeSinceBootClock
import com.facebook.quicklog.arvr.IOBackgroundExecutor
import com.facebook.quicklog.utils.android.UtilsFactoryAndroid
import java.util.Arrays
import java.util.Collections

/** Class that registers QPL listeners */
class QPLListenersListHolder() {

  /**
   * Listeners gathered before warmStageInit; once qpl is set, addListeners no longer adds here.
   */
  @JvmField
  val preregisteredListeners: MutableList<QuickEventListener> =
      Collections.synchronizedList(ArrayList())

  /**
   * Until warmStageInit this holds null fields, so notifications do nothing.
   */
  @JvmField @Volatile var listenersList: QPLListenersList = QPLListenersList()

  /**
   * Non-null once warmStageInit has run; addListeners uses it to choose between preregistering and
   * appending.
   */
  @JvmField var qpl: QuickPerformanceLogger? = null

  constructor(listeners: List<QuickEventListener>) : this() {
    preregisteredListeners.addAll(listeners)
  }

  /** Register listeners */
  @Synchronized
  fun addListeners(vararg newListeners: QuickEventListener) {
    // Before init, a listener is skipped if one of the same class is already preregistered. After
    // init no such check is made.
    if (qpl == null) {
      // we haven't initialized qpl + nanoClock, so notifying listeners is not possible yet
      // we'll provide ready to use configurations once warmStageInit is called
      newListeners.forEach { listener ->
        if (!preregisteredListeners.any { it.javaClass == listener.javaClass }) {
          preregisteredListeners.add(listener)
        }
      }
    } else {
      addToExistingQplInstance(newListeners)
    }
  }

  @Synchronized
  private fun addToExistingQplInstance(listeners: Array<out QuickEventListener>) {
    listeners.forEach {}
    val listenersListExisting = listenersList
    // Copies the vararg array so later changes to the caller's array don't reach the stored list.
    val listenersArrayAdded = Arrays.copyOf(listeners, listeners.size)
    listenersList =
        if (listenersListExisting.nanoClock != null && listenersListExisting.utilsFactory != null) {
          QPLListenersList(
              listenersListExisting.nanoClock,
              listenersListExisting.gKs,
              listenersListExisting.backgroundExecution,
              listenersListExisting.utilsFactory,
              listenersListExisting.listeners?.run {
                val mergedListeners = arrayOfNulls<QuickEventListener>(size + listenersArrayAdded.size)
                System.arraycopy(listenersListExisting.listeners, 0, mergedListeners, 0, this.size)
                System.arraycopy(
                    listenersArrayAdded, 0, mergedListeners, this.size, listenersArrayAdded.size)
                @Suppress("UNCHECKED_CAST")
                (mergedListeners as Array<QuickEventListener>)
              }
                  ?: Arrays.copyOf(listenersArrayAdded, listenersArrayAdded.size))
        } else {
          listenersListExisting
        }
  }

  /** Creates the listeners list from the preregistered listeners */
  @Synchronized
  fun warmStageInit(
      clock: AwakeTimeSinceBootClock,
      logger: QuickPerformanceLogger,
      gks: QuickPerformanceLoggerGKs?,
      utilsFactory: UtilsFactoryAndroid,
  ) {
    // A second call throws, since qpl is set at the end of the first.
    if (qpl != null) {
      throw IllegalStateException("QPL listeners were already created")
    }
    // No preregistered listeners gives null rather than an empty array.
    val listeners =
        preregisteredListeners.toTypedArray().let { listeners ->
          if (listeners.isEmpty()) {
            null
          } else {
            listeners
          }
        }
    // Missing GKs fall back to BaseQuickPerformanceLoggerGKs.
    val config =
        gks
            ?: BaseQuickPerformanceLoggerGKs()
    listenersList =
        QPLListenersList(clock, config, null, utilsFactory, listeners)
    listenersList.passQplToListeners()
    // Set last, so addListeners keeps preregistering until the list is published.
    qpl = logger
  }

  /** Switches the listeners list to the given background executor */
  @Synchronized
  fun matureStageInit(
      executor: IOBackgroundExecutor,
  ) {
    val listenersListExisting = listenersList
    // Nothing is rebuilt when an equal executor is already set.
    if (listenersListExisting.backgroundExecution != executor) {
      listenersList =
          if (listenersListExisting.nanoClock != null && listenersListExisting.utilsFactory != null) {
            QPLListenersList(
                listenersListExisting.nanoClock,
                listenersListExisting.gKs,
                executor,
                listenersListExisting.utilsFactory,
                listenersListExisting.listeners)
          } else {
            listenersListExisting
          }
    }
  }
}
