/*
 * Tests the DeviceConfigClient getters against the base client's service values and holds helpers
 * that the other client tests share. startClient gets the holder's instance and waits for its
 * first full storage-cache update, and drain waits for the worker executor. release shuts that
 * executor down and drops the holder's instance so the next test builds a fresh client. tearDown
 * calls release before resetting the service values.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientTest {
  static final String LONG_1 = "mdcc_needle_check:long_1";
  static final String STRING_1 = "mdcc_needle_check:string_1";

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    MobileConfigBaseClient.reset();
  }

  @After
  public void tearDown() {
    release();
    MobileConfigBaseClient.reset();
  }

  /** The client as the library's users get it, once its first fetch is in the storage cache. */
  static DeviceConfigClient startClient(Application app) throws Exception {
    DeviceConfigClient client = DeviceConfigHolder.getInstance(app);
    // Throws a TimeoutException if the first cache update takes longer than ten seconds.
    client.mFullStorageCacheUpdateFuture.get(10, TimeUnit.SECONDS);
    ShadowLooper.idleMainLooper();
    return client;
  }

  /** Waits for the work already queued on the client's worker thread, such as a cache write. */
  static void drain(DeviceConfigClient client) throws Exception {
    // The empty task's future completes only once the executor has run it.
    client.mAsyncWorkManager.mAsyncWorkExecutor.schedule(() -> {}, 0, TimeUnit.MILLISECONDS).get();
  }

  static void release() {
    // Does nothing when the test never created a client.
    if (DeviceConfigHolder.sDeviceConfigClient != null) {
      // Drop the delayed self-checks so that shutting down does not wait for them.
      DeviceConfigHolder.sDeviceConfigClient.mAsyncWorkManager.mAsyncWorkExecutor.shutdownNow();
      DeviceConfigHolder.releaseInstance();
    }
  }

  @Test
  public void gettersAnswerFromTheServiceAfterSubscribe() throws Exception {
    MobileConfigBaseClient.setServiceValue(LONG_1, 42L, "lid_long", false);
    DeviceConfigClient client = startClient(app);

    assertTrue(client.mSubscribeHandler.hasSuccessfullySubscribed());
    assertEquals(42L, client.getLong(LONG_1));
    assertEquals(42L, (long) client.getServerLong(LONG_1, NeedleCheck.STANDARD_GET_POLICY).get());
    // This value is set after the client started and is still returned, so getDeviceString does
    // not rely on the first fetch.
    MobileConfigBaseClient.setServiceValue(STRING_1, "now", "lid_string", false);
    assertEquals("now", client.getDeviceString(STRING_1));
  }

  @Test
  public void valueComesFromMemoryThenCacheThenDefault() throws Exception {
    MobileConfigBaseClient.setServiceValue(LONG_1, 42L, "lid_long", false);
    DeviceConfigClient client = startClient(app);
    // A long param with no value anywhere reads as 0.
    assertEquals(0L, client.getLong("mdcc_needle_check:long_2"));
    assertEquals(42L, client.getLong(LONG_1));
    // A value already read stays for the life of the process.
    MobileConfigBaseClient.setServiceValue(LONG_1, 43L, "lid_long_2", false);
    client.mAsyncWorkManager.mParamsFetcher.fetchAllConfigsSync();
    assertEquals(42L, client.getLong(LONG_1));
    // The fetch's cache write is queued on the worker executor. release calls shutdownNow, which
    // would drop that write if it were still pending.
    drain(client);

    // The next process starts from the storage cache, with the service out of reach.
    release();
    // With the service values gone, 43 can only come from the storage cache that the fetch wrote.
    MobileConfigBaseClient.reset();
    client = DeviceConfigHolder.getInstanceWithoutAutoSubscribe(app);
    assertEquals(43L, client.getLong(LONG_1));
    assertEquals(Source.CACHED.name(), client.mMemoryState.mLongValueSupplier.getValueInfo(LONG_1).getSource());
    // A param unknown to both the service and the cache reads as false.
    assertFalse(client.getBoolean("no_such_config:param"));
  }
}
