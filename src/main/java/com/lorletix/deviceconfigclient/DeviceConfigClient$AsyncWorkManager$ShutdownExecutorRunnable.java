package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.garsara.Outlined$0$0$0;
import com.garsara.OutlinedStringBuilders;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceConfigClient$AsyncWorkManager$ShutdownExecutorRunnable implements Runnable {
	public final /* synthetic */ DeviceConfigClient$AsyncWorkManager this$1;
	public final /* synthetic */ ScheduledExecutorService val$executor;
	public final /* synthetic */ Context val$appContext;
	public final /* synthetic */ String val$executorTag;

	public DeviceConfigClient$AsyncWorkManager$ShutdownExecutorRunnable(final DeviceConfigClient$AsyncWorkManager this$1, final ScheduledExecutorService executor, final Context appContext, final String executorTag) {
		super();
		this.this$1 = this$1;
		this.val$executor = executor;
		this.val$appContext = appContext;
		this.val$executorTag = executorTag;
	}

	@Override
	public void run() {
		// New tasks stop at once. Queued and running tasks get up to 60 seconds, then are
		// cancelled and get 30 more seconds to stop. Only after that is the failure logged.
		this.val$executor.shutdown();
		try {
			if (!this.val$executor.awaitTermination((long)60, TimeUnit.SECONDS)) {
				this.val$executor.shutdownNow();
				if (!this.val$executor.awaitTermination((long)30, TimeUnit.SECONDS)) {
					DeviceConfigTelemetryLogger.logInternalError(this.val$appContext, OutlinedStringBuilders.concat(this.val$executorTag, " executor did not terminate"));
				}
			}
		}
		catch (InterruptedException ex) {
			// On interrupt the wait is abandoned and the remaining tasks are cancelled right away.
			DeviceConfigTelemetryLogger.logInternalError(this.val$appContext, OutlinedStringBuilders.concat(this.val$executorTag, " executor got interrupted during shutdown"));
			this.val$executor.shutdownNow();
			Outlined$0$0$0.$outlined$0$706c11e196258e60();
		}
	}
}
