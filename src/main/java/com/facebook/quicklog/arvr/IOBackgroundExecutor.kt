/*
 * Runs submitted tasks on the kotlinx coroutines IO dispatcher, which is wrapped lazily on the
 * first execute call, and separately provides a scheduled executor backed by one thread named
 * "QPLExecutor".
 */
package com.facebook.quicklog.arvr

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

object IOBackgroundExecutor : Executor {

  private val executor: Executor by lazy {
    Dispatchers.IO.asExecutor()
  }

  override fun execute(runnable: Runnable) {
    executor.execute(runnable)
  }

  val scheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
    Thread(runnable, "QPLExecutor")
  }
}
