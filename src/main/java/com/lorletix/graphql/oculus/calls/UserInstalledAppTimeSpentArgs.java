package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

/**
 * Call input that holds only the device serial, set through the shared helper.
 */
public final class UserInstalledAppTimeSpentArgs extends GraphQlCallInput {
    public final UserInstalledAppTimeSpentArgs setDeviceSerial(String value) {
        GraphQlCallInput.$outlined$0$69997a2b8ba83513(value, this);
        return this;
    }
}
