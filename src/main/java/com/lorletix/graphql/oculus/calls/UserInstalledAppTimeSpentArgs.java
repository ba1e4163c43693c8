/*
 * Query arguments holding only a device serial, set through the same putDeviceSerial helper that
 * SyncDeviceManifestData uses.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class UserInstalledAppTimeSpentArgs extends GraphQlCallInput {
    public final UserInstalledAppTimeSpentArgs setDeviceSerial(String value) {
        GraphQlCallInput.putDeviceSerial(value, this);
        return this;
    }
}
