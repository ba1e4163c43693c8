/*
 * Handles package-removed broadcasts by recording an uninstall for the removed package in the
 * shared version map, unless the removal is part of a replace.
 */
package com.lorletix.deviceconfigservice.verifiedapps;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.facebook.secure.receiver.BroadcastReceiverLike;
import com.facebook.secure.receiver.SecureActionReceiver;
import com.garsara.Outlined;

import java.util.ArrayList;

public class DeviceConfigServiceAppUpdatesReceiver$PackageRemovedAction implements SecureActionReceiver {
    @Override
    public ArrayList<IntentFilter> getIntentFilters() {
        return Outlined.newPackageIntentFilterList("android.intent.action.PACKAGE_REMOVED");
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        // A missing extra reads as false, so a plain uninstall is recorded.
        boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
        Uri data = intent.getData();
        // A removal that is part of a replace is handled by the package-replaced action
        if (!booleanExtra && data != null) {
            // The scheme-specific part of the package URI is the package name.
            DeviceConfigVersionInfoManager.Holder.INSTANCE.updateVersionMap(context, data.getSchemeSpecificPart(), DeviceConfigVersionInfoManager$PackageOperation.UNINSTALL);
        }
    }
}
