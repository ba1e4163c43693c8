/*
 * Checks that Robolectric, starting from the manifest, creates QuickPromotionServiceApplication,
 * that it becomes AppContext's application, and that it installs a QuickPerformanceLoggerImpl. It
 * also checks that onCreate replacing the no-op logger logs no error under "QPLProvider", while
 * replacing a real logger logs exactly one error.
 */
package com.lorletix.quickpromotionservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;
import com.meta.common.appcontext.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickPromotionServiceApplicationTest {

  private static long errorsOfTheProvider() {
    // Counts only ERROR-level entries under the "QPLProvider" tag.
    return ShadowLog.getLogsForTag("QPLProvider").stream().filter(l -> l.type == Log.ERROR).count();
  }

  @Test
  public void theStartThroughTheManifestInstallsTheBuiltLogger() {
    Application app = RuntimeEnvironment.getApplication();

    assertTrue(app instanceof QuickPromotionServiceApplication);
    assertSame(app, AppContext.getApplication());
    assertTrue(QuickPerformanceLoggerProvider.getQPLInstance() instanceof QuickPerformanceLoggerImpl);
  }

  @Test
  public void replacingTheNoOpIsQuietButReplacingARealLoggerIsReported() {
    Application app = RuntimeEnvironment.getApplication();
    // Puts the no-op logger back, so the next onCreate replaces a no-op.
    QuickPerformanceLoggerProvider.mQuickPerformanceLogger = QuickPerformanceLoggerProvider.noopQpl;
    // Drops log entries from the startup onCreate so they are not counted.
    ShadowLog.clear();

    app.onCreate();
    QuickPerformanceLogger installed = QuickPerformanceLoggerProvider.getQPLInstance();
    assertEquals(0, errorsOfTheProvider());

    app.onCreate();
    // Each onCreate installs a new logger instance.
    assertNotSame(installed, QuickPerformanceLoggerProvider.getQPLInstance());
    assertEquals(1, errorsOfTheProvider());
  }
}
