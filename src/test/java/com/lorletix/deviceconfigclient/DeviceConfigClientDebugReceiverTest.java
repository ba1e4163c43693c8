/*
 * Drives the client's debug broadcast receiver and reads back the files it writes under
 * device_config_debug in the app's files directory. setUp gives the service one long value and
 * reads it through a started client, so the history, cache export and access log each hold that
 * value. send broadcasts an action with export and file_name extras and returns the written file,
 * or null if there is none. The tests check the output on userdebug builds, that user builds
 * export nothing, and how a file name that steps up a directory is handled.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientDebugReceiverTest {
  private static final String LONG_1 = DeviceConfigClientTest.LONG_1;

  private Application app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    MobileConfigBaseClient.reset();
    MobileConfigBaseClient.setServiceValue(LONG_1, 42L, "lid_long", false);
    // Reading the value once puts it in the client's history and access log for the exports to
    // write.
    DeviceConfigClientTest.startClient(app).getLong(LONG_1);
  }

  @After
  public void tearDown() {
    DeviceConfigClientTest.release();
  }

  private String send(String action, String fileName) throws Exception {
    Intent intent = new Intent("oculus.intent.action." + action);
    intent.putExtra("export", true);
    intent.putExtra("file_name", fileName);
    app.sendBroadcast(intent);
    // Runs the queued broadcast on the main looper so that the file exists before it is read.
    ShadowLooper.idleMainLooper();
    File file = new File(app.getFilesDir(), "device_config_debug/" + fileName);
    return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
  }

  @Test
  public void debugActionsWriteWhatTheClientRead() throws Exception {
    ShadowBuild.setType("userdebug");
    assertEquals("dc_dump:v1\n" + LONG_1 + ":42\n", send("DC_CLIENT_HISTORY", "history.txt"));
    assertEquals(42, new JSONObject(send("DC_EXPORT_CLIENT_CACHE", "cache.json")).getInt(LONG_1));
    JSONObject access = new JSONArray(send("DC_EXPORT_CLIENT_ACCESS_LOG", "access.json")).getJSONObject(0);
    assertEquals(LONG_1, access.getString("name"));
    assertEquals("SERVICE_FETCH", access.getString("source"));
  }

  @Test
  public void userBuildsExportNothingAndPathsAreRefused() throws Exception {
    ShadowBuild.setType("user");
    assertEquals(null, send("DC_EXPORT_CLIENT_CACHE", "cache.json"));
    assertEquals(null, send("DC_EXPORT_CLIENT_ACCESS_LOG", "access.json"));
    ShadowBuild.setType("userdebug");
    // A name that steps up with .. must not leave history.txt directly in the files directory.
    send("DC_CLIENT_HISTORY", "../history.txt");
    assertFalse(new File(app.getFilesDir(), "history.txt").exists());
    // A plain name is still written after the refused one.
    assertTrue(send("DC_CLIENT_HISTORY", "ok.txt") != null);
  }
}
