/*
 * Sends Core SDK events to the platform TelemetryManager, tagging each one with the package name
 * captured at construction. Only CoresdkAnalyticsEvent instances whose sampling flag is set are
 * reported. Serialization is deferred to the supplier passed along with the event.
 */
package dorvonex.com.oculus.os.telemetry;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.garsara.OutlinedStringBuilders;

import horizonos.os.telemetry.TelemetryManager;

public final class CoresdkUnifiedTelemetryLogger implements UnifiedTelemetryLogger {
  public String mPackageName;

  public CoresdkUnifiedTelemetryLogger(final Context context) {
    mPackageName = context.getPackageName();
  }

  // Uses the process name, without any ":suffix", as the package name.
  public CoresdkUnifiedTelemetryLogger() {
    String processName = Application.getProcessName();
    // For "app.pkg:worker" this yields "app.pkg", and a name without a colon is used whole.
    mPackageName = processName.contains(":") ? processName.split(":")[0] : processName;
  }

  @Override
  public void reportEvent(final AnalyticsEvent event) {
    if (!(event instanceof CoresdkAnalyticsEvent)) {
      throw new UnsupportedOperationException("event is not an AnalyticsEvent");
    }
    CoresdkAnalyticsEvent coreEvent = (CoresdkAnalyticsEvent) event;

    if (!coreEvent.mShouldLog) {
      return;
    }

    // This is added to the caller's own event, so the extra stays on it after the call and is
    // included in the bundle the supplier serializes.
    event.setExtra(mPackageName, "utl_logging_package");

    int result =
        TelemetryManager.reportPlatformEvent(
            120000,
            new CoresdkUnifiedTelemetryLogger$EventSupplier(coreEvent));
    if (result != 0) {
      Log.e(
          "CoresdkUnifiedTelemetryLogger",
          OutlinedStringBuilders.concat(
              "reportEvent failed with status: ", result));
    }
  }
}
