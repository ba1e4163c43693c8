/*
 * Sends DC_SET_CLIENT_VALUES broadcasts carrying a StorageInternalRepresentation and checks what
 * reaches the storage cache and a client built afterwards. push adds a server-sourced value for
 * LONG_1 and a default-sourced value for LONG_2, delivers the intent, and idles the main looper so
 * the receiver has run before the checks.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientReceiverTest {
  private static final String LONG_1 = DeviceConfigClientTest.LONG_1;
  private static final String LONG_2 = "mdcc_needle_check:long_2";

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // No service values are set in this class, so whatever a client reads comes from the pushed
    // cache or a default.
    MobileConfigBaseClient.reset();
  }

  @After
  public void tearDown() {
    DeviceConfigClientTest.release();
  }

  private void push(long value) {
    StorageInternalRepresentation pushed = new StorageInternalRepresentation();
    pushed.ParamsMapVersion = "v";
    pushed.Params.add(new StorageParam(LONG_1, Long.toString(value), "lid_push", 5L,
        MobileConfigValueSource.SERVER, ValuePropagationMechanism.UNKNOWN));
    // The service had no value for this one: it is not cached.
    pushed.Params.add(new StorageParam(LONG_2, "9", null, 0L,
        MobileConfigValueSource.DEFAULT__MISSING_SERVER_VALUE, ValuePropagationMechanism.UNKNOWN));
    Intent intent = new Intent("oculus.intent.action.DC_SET_CLIENT_VALUES");
    intent.putExtra("ir", pushed);
    intent.putExtra("id", 3L);
    app.sendBroadcast(intent);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void pushedValuesGoToTheCacheAndReachTheNextClient() {
    push(7L);

    StorageInternalRepresentation cached = ConfigStorageCacheV2.readRepresentationFromStorageCache(app);
    // Only LONG_1 is kept; the LONG_2 entry sent with a default source was dropped.
    assertEquals(1, cached.Params.size());
    assertEquals("7", cached.Params.get(0).mValue);
    // The entry was sent as UNKNOWN and is stored as SERVICE_PUSH.
    assertEquals(ValuePropagationMechanism.SERVICE_PUSH, cached.Params.get(0).getValuePropagationMechanism());

    DeviceConfigClient client = DeviceConfigHolder.getInstanceWithoutAutoSubscribe(app);
    assertEquals(7L, client.getLong(LONG_1));
    // LONG_2 is not in the cache, so the getter falls back to 0.
    assertEquals(0L, client.getLong(LONG_2));

    // While a client runs, a plain push does not overwrite its cache.
    push(8L);
    // The cache still holds the first pushed 7, not the 8.
    assertEquals("7", ConfigStorageCacheV2.readRepresentationFromStorageCache(app).Params.get(0).mValue);
  }
}
