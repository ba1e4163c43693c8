/*
 * Handles package-added broadcasts by recording an install for the added package in the shared
 * version map, and ignores adds that belong to a replace.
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

public class DeviceConfigServiceAppUpdatesReceiver$PackageAddedAction implements SecureActionReceiver {
    @Override
    public ArrayList<IntentFilter> getIntentFilters() {
        return Outlined.newPackageIntentFilterList("android.intent.action.PACKAGE_ADDED");
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        // A missing extra reads as false, so an ordinary first install counts as an install.
        boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
        Uri data = intent.getData();
        // A replacing install is handled by the package-replaced action
        if (!booleanExtra && data != null) {
            // For package broadcasts the data URI has the form package:<name>, so the
            // scheme-specific part is the package name.
            DeviceConfigVersionInfoManager.Holder.INSTANCE.updateVersionMap(context, data.getSchemeSpecificPart(), DeviceConfigVersionInfoManager$PackageOperation.INSTALL);
        }
    }
}
