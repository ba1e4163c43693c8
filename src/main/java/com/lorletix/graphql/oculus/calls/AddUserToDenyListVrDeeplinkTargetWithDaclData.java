/*
 * Collects the parameters of a mutation that puts a user on the deny list of a VR deeplink target:
 * a client mutation id, the "user" value and the target id. Each setter returns this, so a caller
 * can chain them, e.g. new
 * AddUserToDenyListVrDeeplinkTargetWithDaclData().setUser(u).setVrDeeplinkTargetWithDaclId(t).
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

final public class AddUserToDenyListVrDeeplinkTargetWithDaclData extends GraphQlMutationCallInput {
    /**
     * Hands the value and this input to the shared static helper instead of naming a key here.
     */
    public final AddUserToDenyListVrDeeplinkTargetWithDaclData setClientMutationId(String valKey) {
        GraphQlCallInput.putClientMutationId(valKey, this);
        return this;
    }

    public final AddUserToDenyListVrDeeplinkTargetWithDaclData setUser(String valKey) {
        put("user", valKey);
        return this;
    }

    public final AddUserToDenyListVrDeeplinkTargetWithDaclData setVrDeeplinkTargetWithDaclId(String valKey) {
        put("vr_deeplink_target_with_dacl_id", valKey);
        return this;
    }
}
