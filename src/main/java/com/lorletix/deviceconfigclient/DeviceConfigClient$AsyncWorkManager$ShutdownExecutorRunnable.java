/*
 * Shuts down one executor of the async work manager in two stages, first letting queued tasks
 * finish and then cancelling them. It reports to telemetry, tagged with the executor's name, when
 * the executor still will not stop or the wait is interrupted.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.garsara.Outlined;
import com.garsara.OutlinedStringBuilders;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceConfigClient$AsyncWorkManager$ShutdownExecutorRunnable implements Runnable {
	public final /* synthetic */ DeviceConfigClient$AsyncWorkManager asyncWorkManager;
	public final /* synthetic */ ScheduledExecutorService executor;
	public final /* synthetic */ Context appContext;
	/**
	 * Only used as the prefix of the telemetry messages, so a tag "fetch" gives "fetch executor
	 * did not terminate".
	 */
	public final /* synthetic */ String executorTag;

	public DeviceConfigClient$AsyncWorkManager$ShutdownExecutorRunnable(final DeviceConfigClient$AsyncWorkManager asyncWorkManager, final ScheduledExecutorService executor, final Context appContext, final String executorTag) {
		super();
		this.asyncWorkManager = asyncWorkManager;
		this.executor = executor;
		this.appContext = appContext;
		this.executorTag = executorTag;
	}

	@Override
	public void run() {
		// New tasks stop at once. Queued and running tasks get up to 60 seconds, then are
		// cancelled and get 30 more seconds to stop. Only after that is the failure logged.
		this.executor.shutdown();
		try {
			// awaitTermination answers false on timeout instead of throwing, so one run can block
			// its thread for up to 90 seconds in all.
			if (!this.executor.awaitTermination((long)60, TimeUnit.SECONDS)) {
				this.executor.shutdownNow();
				if (!this.executor.awaitTermination((long)30, TimeUnit.SECONDS)) {
					DeviceConfigTelemetryLogger.logInternalError(this.appContext, OutlinedStringBuilders.concat(this.executorTag, " executor did not terminate"));
				}
			}
		}
		catch (InterruptedException ex) {
			// On interrupt the wait is abandoned and the remaining tasks are cancelled right away.
			DeviceConfigTelemetryLogger.logInternalError(this.appContext, OutlinedStringBuilders.concat(this.executorTag, " executor got interrupted during shutdown"));
			this.executor.shutdownNow();
			Outlined.reinterruptCurrentThread();
		}
	}
}
