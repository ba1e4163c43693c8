/*
 * Tests the map of installed verified-app versions that DeviceConfigVersionInfoManager builds and
 * keeps up to date. setUp installs one verified and one unrelated package, clears the singleton's
 * map, and registers the package receiver on this test's application. map parses
 * getVersionMapString as JSON, and broadcast sends a package intent and idles the main looper so
 * the receiver has run. The tests cover the initial contents, the add, replace and remove events,
 * and the OTA suffix kept in prefs and in a cache file.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.meta.common.appcontext.AppContext;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigVersionInfoManagerTest {
  private Application app;
  private DeviceConfigVersionInfoManager manager;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // As the Application's onCreate does.
    AppContext.setApplication(app);
    install("com.lorletix.horizon", "5.0");
    install("com.example.other", "9.9");
    manager = DeviceConfigVersionInfoManager.Holder.INSTANCE;
    // The singleton outlives a test's application: start from an empty map and register the
    // receiver on this test's application, as the first use does.
    manager.mVersionMapSynchronizer.reset_FOR_TESTS();
    DeviceConfigVersionInfoManager.registerAppUpdatesReceiver();
  }

  private void install(String packageName, String versionName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.versionName = versionName;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  private JSONObject map() throws Exception {
    return new JSONObject(manager.getVersionMapString(app));
  }

  private void broadcast(String action, String packageName) {
    app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void versionMapHoldsTheInstalledVerifiedAppsOnly() throws Exception {
    JSONObject map = map();
    // Entries are keyed by a short app name rather than by the package name.
    assertEquals("5.0", map.getString("horizon"));
    assertFalse(map.has("vrshell"));
    // The unrelated package's version appears nowhere in the map.
    assertFalse(map.toString().contains("9.9"));
  }

  @Test
  public void packageEventsUpdateTheMapForVerifiedAppsAndIgnoreOthers() throws Exception {
    // Builds the map before any event, so the events below update an existing map.
    map();
    install("com.lorletix.vrshell", "2.1");
    broadcast(Intent.ACTION_PACKAGE_ADDED, "com.lorletix.vrshell");
    assertEquals("2.1", map().getString("vrshell"));

    install("com.lorletix.horizon", "6.0");
    broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.lorletix.horizon");
    assertEquals("6.0", map().getString("horizon"));

    // The shadow PackageManager still lists vrshell, so its absence below comes from the removal
    // event and not from a fresh scan.
    broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.lorletix.vrshell");
    assertFalse(map().has("vrshell"));

    String before = manager.getVersionMapString(app);
    install("com.example.other", "10.0");
    broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.example.other");
    // An event for a package outside the verified set leaves the map string unchanged.
    assertEquals(before, manager.getVersionMapString(app));
  }

  @Test
  public void otaVersionIsKeptInPrefsAndCacheFile() throws Exception {
    manager.setShouldIncludeOtaVersion(app, true);
    manager.updateOtaVersion(app, "com.lorletix.horizon", "horizon", "7");
    // With OTA versions included, an entry is the version name, a colon and the OTA version, so
    // 5.0 and 7 give 5.0:7.
    assertEquals("5.0:7", map().getString("horizon"));
    assertTrue(app.getSharedPreferences("DeviceConfigPrefs", 0)
        .getBoolean("should_include_ota_version", false));
    // The file is written on the synchronizer's single writer thread: wait for the queued write.
    manager.mVersionMapSynchronizer.mExecutor.submit(() -> {}).get(10, TimeUnit.SECONDS);
    File cache = new File(app.getFilesDir(), "deviceconfig/package_version.json");
    assertEquals("5.0:7",
        new JSONObject(new String(Files.readAllBytes(cache.toPath()))).getString("horizon"));
    // A restart rebuilds the map from the installed versions and merges the cached OTA entry back.
    manager.mVersionMapSynchronizer.reset_FOR_TESTS();
    assertEquals("5.0:7", map().getString("horizon"));
    // Turns the flag back off on the singleton, which outlives this test.
    manager.setShouldIncludeOtaVersion(app, false);
  }
}
