/*
 * Targets one device by id and sets two Boolean keys, set_family_sharing_enabled and force_enable,
 * which the code does not relate to each other. The client mutation id is stored by a
 * GraphQlCallInput helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetFamilyDeviceParams extends GraphQlMutationCallInput {
    public final SetFamilyDeviceParams setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetFamilyDeviceParams setDeviceId(String param) {
        put("device_id", param);
        return this;
    }

    public final SetFamilyDeviceParams setForceEnable(Boolean param) {
        put("force_enable", param);
        return this;
    }

    public final SetFamilyDeviceParams setSetFamilySharingEnabled(Boolean param) {
        put("set_family_sharing_enabled", param);
        return this;
    }
}
