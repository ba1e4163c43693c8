/*
 * Infra input for Bloks queries holding only a device id under "device_id".
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

final public class BloksInfraQueryParams extends GraphQlCallInput {
    public final BloksInfraQueryParams setDeviceId(String valKey) {
        put("device_id", valKey);
        return this;
    }
}
