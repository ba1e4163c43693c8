package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.concurrent.Callable;

/** Decides, when asked, whether the config service is to be called through its newer API. */
public class APIPicker {
    public final Context mContext;
    public final String mTag;
    public final Callable<Boolean> mUseNewApi;

    public APIPicker(Context context, String tag, Callable<Boolean> useNewApi) {
        mContext = context;
        mTag = tag;
        mUseNewApi = useNewApi;
    }

    /** The answer of the callable; false when it fails. */
    public boolean shouldUseNewApi() {
        try {
            return Boolean.TRUE.equals(mUseNewApi.call());
        } catch (Exception e) {
            DeviceConfigTelemetryLogger.logInternalError(mContext, e);
            return false;
        }
    }
}
