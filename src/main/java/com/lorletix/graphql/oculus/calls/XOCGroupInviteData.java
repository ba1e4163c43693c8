/*
 * Holds the inputs of a group-invite mutation. Chained setters store the target group id, the
 * travel invite type and a nested launch-data input through put, and store the client mutation id
 * through the shared GraphQlCallInput helper.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCGroupInviteData extends GraphQlMutationCallInput {
    public final XOCGroupInviteData setApplicationLaunchData(XOCOCGroupApplicationLaunchData value) {
        put("application_launch_data", value);
        return this;
    }

    public final XOCGroupInviteData setClientMutationId(String str) {
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final XOCGroupInviteData setGroupId(String str) {
        put("group_id", str);
        return this;
    }

    public final XOCGroupInviteData setTravelInviteType(String str) {
        put("travel_invite_type", str);
        return this;
    }
}
