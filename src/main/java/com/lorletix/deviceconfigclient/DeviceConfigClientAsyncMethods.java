/*
 * Wraps a DeviceConfigClient's blocking device-scoped getters so callers receive values through
 * callbacks. Each public getter goes through runOnBgThreadAfterSubscribe: the client decides when
 * subscription has completed, the background executor then performs the read, and the callback
 * executor delivers the result. The client and both executors are fixed at construction and shared
 * by every request made through this object.
 */
package com.lorletix.deviceconfigclient;

import java.util.concurrent.Executor;

public class DeviceConfigClientAsyncMethods {

  /**
   * Serves as both the source of the values, read on the background executor, and the gate that
   * holds lookups until subscription completes.
   */
  public final DeviceConfigClient mClient;
  public final Executor mBgExecutor;
  /**
   * Lets the caller choose the thread that sees results, independent of the thread that did the
   * read.
   */
  public final Executor mCallbackExecutor;

  /**
   * References are stored as given with no null checks, so a null executor only surfaces as a
   * NullPointerException once a request is dispatched to it.
   */
  public DeviceConfigClientAsyncMethods(
      DeviceConfigClient client, Executor bgExecutor, Executor callbackExecutor) {
    mClient = client;
    mBgExecutor = bgExecutor;
    mCallbackExecutor = callbackExecutor;
  }

  /**
   * Asynchronously looks up a device-scoped boolean config param and returns the result in a
   * callback.
   *
   * <p>The lookup runs on the background executor once the client's subscription has completed;
   * the callback is invoked on the callback executor.
   */
  public void getDeviceScopedBoolean(
      final String configParamName, final OnValueFetched<Boolean> callback) {
    runOnBgThreadAfterSubscribe(
        new Runnable() {
          @Override
          public void run() {
            // The read happens here, off the caller's thread, and is declared final so the inner
            // Runnable can capture it. Whatever the client returns, including null, is handed to
            // the callback unchanged.
            final Boolean value = mClient.getDeviceBoolean(configParamName);
            // Without this hop the callback would run on a background executor thread instead of
            // the thread the caller chose.
            mCallbackExecutor.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    callback.onValue(value);
                  }
                });
          }
        });
  }

  /** See {@link #getDeviceScopedBoolean(String, OnValueFetched)} */
  public void getDeviceScopedDouble(
      final String configParamName, final OnValueFetched<Double> callback) {
    runOnBgThreadAfterSubscribe(
        new Runnable() {
          @Override
          public void run() {
            // Same two-step pattern as the boolean lookup, reading a Double.
            final Double value = mClient.getDeviceDouble(configParamName);
            mCallbackExecutor.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    callback.onValue(value);
                  }
                });
          }
        });
  }

  /** See {@link #getDeviceScopedBoolean(String, OnValueFetched)} */
  public void getDeviceScopedLong(
      final String configParamName, final OnValueFetched<Long> callback) {
    runOnBgThreadAfterSubscribe(
        new Runnable() {
          @Override
          public void run() {
            // Same two-step pattern as the boolean lookup, reading a Long.
            final Long value = mClient.getDeviceLong(configParamName);
            mCallbackExecutor.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    callback.onValue(value);
                  }
                });
          }
        });
  }

  /** See {@link #getDeviceScopedBoolean(String, OnValueFetched)} */
  public void getDeviceScopedString(
      final String configParamName, final OnValueFetched<String> callback) {
    runOnBgThreadAfterSubscribe(
        new Runnable() {
          @Override
          public void run() {
            // Same two-step pattern as the boolean lookup, reading a String.
            final String value = mClient.getDeviceString(configParamName);
            mCallbackExecutor.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    callback.onValue(value);
                  }
                });
          }
        });
  }

  /**
   * Deferral happens in two stages. The client runs the outer Runnable when its subscription
   * completes, and that Runnable only enqueues the lookup on the background executor. This keeps
   * the blocking read off whatever thread the client uses to signal completion.
   */
  private void runOnBgThreadAfterSubscribe(final Runnable bgThreadRunnable) {
    mClient.runOnceSubscribeCompleted(
        new Runnable() {
          @Override
          public void run() {
            mBgExecutor.execute(bgThreadRunnable);
          }
        });
  }

  private Runnable fetchBooleanBgThreadRunnable(
      final String configParamName, final OnValueFetched<Boolean> callback) {
    return new Runnable() {
      @Override
      public void run() {
        final Boolean value = mClient.getDeviceBoolean(configParamName);
        mCallbackExecutor.execute(
            new Runnable() {
              @Override
              public void run() {
                callback.onValue(value);
              }
            });
      }
    };
  }

  private Runnable fetchDoubleBgThreadRunnable(
      final String configParamName, final OnValueFetched<Double> callback) {
    return new Runnable() {
      @Override
      public void run() {
        final Double value = mClient.getDeviceDouble(configParamName);
        mCallbackExecutor.execute(
            new Runnable() {
              @Override
              public void run() {
                callback.onValue(value);
              }
            });
      }
    };
  }

  private Runnable fetchLongBgThreadRunnable(
      final String configParamName, final OnValueFetched<Long> callback) {
    return new Runnable() {
      @Override
      public void run() {
        final Long value = mClient.getDeviceLong(configParamName);
        mCallbackExecutor.execute(
            new Runnable() {
              @Override
              public void run() {
                callback.onValue(value);
              }
            });
      }
    };
  }

  private Runnable fetchStringBgThreadRunnable(
      final String configParamName, final OnValueFetched<String> callback) {
    return new Runnable() {
      @Override
      public void run() {
        final String value = mClient.getDeviceString(configParamName);
        mCallbackExecutor.execute(
            new Runnable() {
              @Override
              public void run() {
                callback.onValue(value);
              }
            });
      }
    };
  }

  /** See {@link #getDeviceScopedBoolean(String, OnValueFetched)} */
  public interface OnValueFetched<T> {
    /**
     * Each lookup that runs schedules one call to this method on the callback executor, passing
     * the value read for that request.
     */
    void onValue(T value);
  }
}
