/*
 * Builds the input for a GraphQL mutation that deletes one user cloud backup, named by
 * user_cloud_backup_id, along with the serial of the requesting device. The mutation id uses the
 * shared helper, the other two fields use put, and all return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class DeleteUserCloudBackupData extends GraphQlMutationCallInput {
    public final DeleteUserCloudBackupData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final DeleteUserCloudBackupData setRequestOriginDeviceSerial(String str) {
        put("request_origin_device_serial", str);
        return this;
    }

    public final DeleteUserCloudBackupData setUserCloudBackupId(String str) {
        put("user_cloud_backup_id", str);
        return this;
    }
}
