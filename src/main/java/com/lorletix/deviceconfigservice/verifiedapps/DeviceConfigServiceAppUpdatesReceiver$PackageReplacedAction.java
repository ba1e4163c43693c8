/*
 * Handles package-replaced broadcasts by recording an update for the package in the shared version
 * map.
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

public class DeviceConfigServiceAppUpdatesReceiver$PackageReplacedAction implements SecureActionReceiver {
    @Override
    public ArrayList<IntentFilter> getIntentFilters() {
        return Outlined.newPackageIntentFilterList("android.intent.action.PACKAGE_REPLACED");
    }

    @Override
    public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
        // No REPLACING check is made here; because the added and removed actions skip replacing
        // events, each replace is recorded once, as UPDATE.
        Uri data = intent.getData();
        // Without a data URI there is no package name, so nothing is recorded.
        if (data != null) {
            DeviceConfigVersionInfoManager.Holder.INSTANCE.updateVersionMap(context, data.getSchemeSpecificPart(), DeviceConfigVersionInfoManager$PackageOperation.UPDATE);
        }
    }
}
