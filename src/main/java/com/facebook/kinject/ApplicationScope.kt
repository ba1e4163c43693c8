/*
 * get hands out a Binding whose Provider calls resolve. resolve caches each binding id's object in
 * instances and drops the whole cache when AppContext.application changes, all under the lock on
 * instances.
 */
package com.facebook.kinject

import android.app.Application
import com.facebook.inject.EmptyScopeAwareInjector
import com.facebook.ultralight.`UL$factorymap`
import com.meta.common.appcontext.AppContext
import javax.inject.Provider
import kotlin.reflect.KProperty

/**
 * Application-scoped bindings: each binding id is built once, on first use, through the factory
 * maps, and kept for as long as the application that was running then.
 */
object ApplicationScope {
  private val instances = HashMap<Int, Any?>()
  private var owner: Application? = null

  fun <T> get(bindingId: Int): Binding<T> = Binding(bindingId)

  @Suppress("UNCHECKED_CAST")
  private fun <T> resolve(bindingId: Int): T =
      synchronized(instances) {
        // A new application (a new process on a device, a new test in the host) starts empty.
        if (owner !== AppContext.application) {
          // The comparison is by identity, so a different Application object empties the cache
          // even if it is equal.
          instances.clear()
          owner = AppContext.application
        }
        // Uses containsKey rather than a null check, so a factory that returns null is cached and
        // not called again.
        if (!instances.containsKey(bindingId)) {
          // The factory runs while the lock is held. JVM monitors are reentrant, so it can resolve
          // other bindings on the same thread.
          instances[bindingId] =
              `UL$factorymap`.get(bindingId, EmptyScopeAwareInjector.getDefaultInstance(), null)
        }
        instances[bindingId] as T
      }

  class Binding<T>(bindingId: Int) {
    val delegate: Provider<T> = Provider { resolve<T>(bindingId) }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.get()
  }
}
