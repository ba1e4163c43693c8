/*
 * Wraps a ReentrantLock. Each lock call must be matched by an unlock on the same thread, or
 * ReentrantLock.unlock throws IllegalMonitorStateException.
 */
package com.facebook.quicklog;

import com.facebook.common.time.AwakeTimeSinceBootClock;

import java.util.concurrent.locks.ReentrantLock;

public final class InstrumentedLock {
  /**
   * Stored at construction; lock and unlock do not read it.
   */
  public final AwakeTimeSinceBootClock mNanoClock;
  public final ReentrantLock mLock = new ReentrantLock();

  public InstrumentedLock(AwakeTimeSinceBootClock awakeTimeSinceBootClock) {
    this.mNanoClock = awakeTimeSinceBootClock;
  }

  public final void lock() {
    this.mLock.lock();
  }

  public final void unlock() {
    this.mLock.unlock();
  }
}
