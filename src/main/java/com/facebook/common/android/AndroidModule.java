/*
 * Each factory reads from the running application through AppContext on every call and keeps
 * nothing. The NetworkInfo factory goes through the ConnectivityManager factory rather than asking
 * the application itself.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meta.common.appcontext.AppContext;

/**
 * Factories of the Android system bindings, read from the running application.
 */
public final class AndroidModule {
    private AndroidModule() {
    }

    public static ConnectivityManager _UL__ULSEP_android_net_ConnectivityManager_ULSEP_FACTORY_METHOD$62a26b40() {
        return (ConnectivityManager) AppContext.requireApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo _UL__ULSEP_android_net_NetworkInfo_ULSEP_FACTORY_METHOD$62a26b40() {
        // Null when no network is active, as the platform reports. It is asked anew on each call,
        // so it reflects the network at that moment.
        return _UL__ULSEP_android_net_ConnectivityManager_ULSEP_FACTORY_METHOD$62a26b40().getActiveNetworkInfo();
    }

    public static PackageManager _UL__ULSEP_android_content_pm_PackageManager_ULSEP_FACTORY_METHOD$455d25c7() {
        return AppContext.requireApplication().getPackageManager();
    }
}
