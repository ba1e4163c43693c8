package com.lorletix.deviceconfigclient;

import com.facebook.debug.log.BLog;

import java.util.ArrayList;
import java.util.List;

/*
 * SubscribeState contains the state of subscribe calls for a particular config.
 *
 * Note on synchronization:
 * The state is guarded by this object's monitor. Callbacks are only invoked while
 * removeCallbackLock is held, and removing a callback grabs removeCallbackLock as well, so a
 * callback that has been removed is never invoked afterwards. The callback list at the time when
 * the lock is grabbed is copied into a local list and the local list is iterated, since some
 * callbacks could remove other callbacks from the list.
 */
public class SubscribeState {
  /**
   * Only setSubscribeCalled, setResubscribeStarted, setSuccessSubscribeStatus and reset change
   * this, each while holding this object's monitor.
   */
  public SubscribeStatus mSubscribeStatus = SubscribeStatus.UNSUBSCRIBED;

  /**
   * Rises by one only on a SUBSCRIBING to SUCCEEDED change. reset() does not clear it, so it
   * counts successes over the whole lifetime of this object.
   */
  public int mSubscribeSucceededCount = 0;

  public int mSubscribeFailedCount = 0;

  public final ArrayList<DeviceConfigCallback> mCallbacks = new ArrayList<>();

  public final String TAG = "SubscribeState";

  // A lock that must be grabbed when removing a callback and while callbacks are being invoked.
  // Adding a callback can happen under this lock but does not necessarily need to.
  public final Object removeCallbackLock = new Object();

  // Temporary callbacks registered before the subscribe has succeeded. They are run once, on the
  // next subscribe success.
  public final ArrayList<Runnable> mTemporaryCallbacksOnSuccess = new ArrayList<>();

  public final SubscribeState$MainDeviceConfigCallback mMainCallback =
      new SubscribeState$MainDeviceConfigCallback(this);

  public SubscribeState() {}

  /**
   * Read without taking the monitor, unlike getSubscribeStatus.
   */
  public int getFailedCount() {
    return mSubscribeFailedCount;
  }

  public SubscribeState$MainDeviceConfigCallback getMainCallback() {
    return mMainCallback;
  }

  public synchronized SubscribeStatus getSubscribeStatus() {
    return mSubscribeStatus;
  }

  public int getSucceededCount() {
    return mSubscribeSucceededCount;
  }

  public synchronized int incrementFailedCount() {
    return ++mSubscribeFailedCount;
  }

  /**
   * A callback is stored only while not yet SUCCEEDED. When SUCCEEDED is returned, the callback
   * was not kept and will not be run from here.
   */
  public synchronized SubscribeStatus registerTemporaryCallbackWhileSubscribing(Runnable callback) {
    if (mSubscribeStatus != SubscribeStatus.SUCCEEDED) {
      mTemporaryCallbacksOnSuccess.add(callback);
    }
    return mSubscribeStatus;
  }

  public void removeSubscribeCallback(DeviceConfigCallback callback) {
    removeSubscribeCallbackUnderRemovalLock(callback);
  }

  /**
   * Leaves mSubscribeSucceededCount as is. Takes only the monitor, not removeCallbackLock.
   */
  public synchronized void reset() {
    mSubscribeFailedCount = 0;
    mCallbacks.clear();
    mTemporaryCallbacksOnSuccess.clear();
    mSubscribeStatus = SubscribeStatus.UNSUBSCRIBED;
  }

  /**
   * Returns true only for the SUBSCRIBING to SUCCEEDED change. UNSUBSCRIBED and SUCCEEDED leave
   * all state untouched.
   */
  final synchronized boolean setSuccessSubscribeStatus() {
    switch (mSubscribeStatus) {
      case UNSUBSCRIBED:
        // Not subscribing, so the success is skipped.
        BLog.w("SubscribeState", "Skip subscribe success if not subscribing.");
        return false;
      case SUBSCRIBING:
        mSubscribeStatus = SubscribeStatus.SUCCEEDED;
        ++mSubscribeSucceededCount;
        return true;
      case SUCCEEDED:
        // Repeated success callbacks are ignored.
        BLog.w("SubscribeState", "Skip subscribe success because already successfully subscribed.");
        return false;
      default:
        throw new AssertionError("Unrecognized SubscribeStatus");
    }
  }

  /**
   * Unlike setSubscribeCalled, this also restarts from SUCCEEDED. Callbacks are left as they are.
   */
  public synchronized SubscribeState$SubscribeCallStatus setResubscribeStarted() {
    switch (mSubscribeStatus) {
      case UNSUBSCRIBED:
      case SUCCEEDED:
        mSubscribeFailedCount = 0;
        mSubscribeStatus = SubscribeStatus.SUBSCRIBING;
        return SubscribeState$SubscribeCallStatus.JustSubscribing;
      case SUBSCRIBING:
        return SubscribeState$SubscribeCallStatus.AlreadySubscribing;
      default:
        throw new AssertionError("Unrecognized SubscribeState");
    }
  }

  // Registers the callback and returns the status of this subscribe call. JustSubscribing means
  // the subscribe process has just been started.
  public synchronized SubscribeState$SubscribeCallStatus setSubscribeCalled(
      DeviceConfigCallback callback) {
    // A null callback is allowed and only drives the state change. A callback already in the list
    // (by equals) is not added again.
    if (callback != null && !mCallbacks.contains(callback)) {
      mCallbacks.add(callback);
    }

    switch (mSubscribeStatus) {
      case UNSUBSCRIBED:
        mSubscribeFailedCount = 0;
        mSubscribeStatus = SubscribeStatus.SUBSCRIBING;
        return SubscribeState$SubscribeCallStatus.JustSubscribing;
      case SUBSCRIBING:
        return SubscribeState$SubscribeCallStatus.AlreadySubscribing;
      case SUCCEEDED:
        // No need to re-subscribe if already subscribed successfully.
        return SubscribeState$SubscribeCallStatus.Succeeded;
      default:
        throw new AssertionError("Unrecognized SubscribeStatus");
    }
  }

  /**
   * Lock order is removeCallbackLock first, then this. Callbacks run outside the monitor, so other
   * threads can still change state meanwhile.
   */
  final void executeOnFailureCallbacksUnderRemovalLock(String failureMessage) {
    synchronized (removeCallbackLock) {
      List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (DeviceConfigCallback callback : callbacks) {
        callback.onFailure(failureMessage);
      }
    }
  }

  final void executeOnSuccessCallbacksUnderRemovalLock() {
    synchronized (removeCallbackLock) {
      List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (DeviceConfigCallback callback : callbacks) {
        callback.onSuccess();
      }
    }
  }

  final void executeSingleArgOnParamChangedCallbacksUnderRemovalLock(String paramName) {
    synchronized (removeCallbackLock) {
      List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (DeviceConfigCallback callback : callbacks) {
        callback.onParamChanged(paramName);
      }
    }
  }

  final DeviceConfigCallback$ParamChangedResult
      executeOnParamChangedCallbacksUnderRemovalLock(
          String paramName, Object oldValue, Object newValue) {
    synchronized (removeCallbackLock) {
      List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      // With no callbacks this start value is the result. Each callback's answer is merged with
      // getHigherPriorityResult.
      DeviceConfigCallback$ParamChangedResult result =
          DeviceConfigCallback$ParamChangedResult.UpdateAtNextStart;
      for (DeviceConfigCallback callback : callbacks) {
        result =
            DeviceConfigCallback$ParamChangedResult.getHigherPriorityResult(
                result, callback.onParamChanged(paramName, oldValue, newValue));
      }
      return result;
    }
  }

  /**
   * Copying and clearing under one monitor hands each runnable out at most once.
   */
  final synchronized List<Runnable> getAndClearTemporaryCallbacksOnSuccess() {
    List<Runnable> result = new ArrayList<>(mTemporaryCallbacksOnSuccess);
    mTemporaryCallbacksOnSuccess.clear();
    return result;
  }

  private List<DeviceConfigCallback> getRegisteredCallbacksLocked() {
    // Make a copy because callbacks may try to unregister other callbacks from the list, causing
    // concurrent modification exception otherwise.
    return new ArrayList<>(mCallbacks);
  }

  private boolean removeCallbackLocked(DeviceConfigCallback callback) {
    return mCallbacks.remove(callback);
  }

  /**
   * Takes the locks in the same order as the execute methods. Removal from another thread waits
   * until a running callback loop ends. If a callback removes another callback during the loop,
   * the removed one is still in that loop's copy and is still invoked.
   */
  private void removeSubscribeCallbackUnderRemovalLock(DeviceConfigCallback callback) {
    synchronized (removeCallbackLock) {
      boolean removed;
      synchronized (this) {
        removed = removeCallbackLocked(callback);
      }
      // Removing an unknown or already removed callback only logs.
      if (!removed) {
        BLog.e("SubscribeState", "Attempting to remove a callback that is not registered.");
      }
    }
  }
}
