/*
 * Holds a context, a tag and a callable for the config client; nothing here calls the callable, so
 * its answer is worked out only when whoever holds this object calls it.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;

import java.util.concurrent.Callable;

/** Handed to the config service client: the callable says whether to call the service through its newer API. */
public class APIPicker {
    public final Context mContext;
    public final String mTag;
    public final Callable<Boolean> mUseNewApi;

    public APIPicker(Context context, String tag, Callable<Boolean> useNewApi) {
        mContext = context;
        mTag = tag;
        mUseNewApi = useNewApi;
    }
}
