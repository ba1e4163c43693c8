/*
 * Pairs a backup id with a target device serial and a push-notification flag for one restore
 * mutation. The serial, like the client mutation id, is stored by a GraphQlCallInput helper rather
 * than under a literal key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class RestoreToDeviceUserCloudBackupData extends GraphQlMutationCallInput {
    public final RestoreToDeviceUserCloudBackupData setBackupId(String param) {
        put("backup_id", param);
        return this;
    }

    public final RestoreToDeviceUserCloudBackupData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final RestoreToDeviceUserCloudBackupData setDeviceSerial(String param) {
        GraphQlCallInput.putDeviceSerial(param, this);
        return this;
    }

    public final RestoreToDeviceUserCloudBackupData setSendPushNotification(Boolean param) {
        put("send_push_notification", param);
        return this;
    }
}
