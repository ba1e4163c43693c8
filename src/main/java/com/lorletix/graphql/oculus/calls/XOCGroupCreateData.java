/*
 * Builds the input of a group-creation mutation through chained setters. Each setter stores one
 * field on the object through the inherited put and returns the same object. Most setters write a
 * fixed snake_case key. The client mutation id and source instead go through static helpers on
 * GraphQlCallInput, which choose their own keys. The launch-data field nests a whole
 * XOCOCGroupApplicationLaunchData input, and two fields take lists of string ids. No setter checks
 * its value, and the setters can be called in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

import java.util.List;

public final class XOCGroupCreateData extends GraphQlMutationCallInput {
    public final XOCGroupCreateData setApplicationGroupingId(String str) {
        put("application_grouping_id", str);
        return this;
    }

    /**
     * Nests another call input under application_launch_data, so the fields set on that object
     * travel as a sub-object of this one.
     */
    public final XOCGroupCreateData setApplicationLaunchData(XOCOCGroupApplicationLaunchData value) {
        put("application_launch_data", value);
        return this;
    }

    public final XOCGroupCreateData setClientMutationId(String str) {
        // Uses the shared helper rather than put with a literal key, so the key name is fixed
        // inside GraphQlCallInput and matches the other mutation inputs in this package that call
        // it.
        GraphQlCallInput.putClientMutationId(str, this);
        return this;
    }

    public final XOCGroupCreateData setDeeplinkTargetId(String str) {
        put("deeplink_target_id", str);
        return this;
    }

    public final XOCGroupCreateData setDescription(String str) {
        put("description", str);
        return this;
    }

    public final XOCGroupCreateData setForceNewGroup(Boolean bool) {
        put("force_new_group", bool);
        return this;
    }

    public final XOCGroupCreateData setIgnoreGroupName(Boolean bool) {
        put("ignore_group_name", bool);
        return this;
    }

    public final XOCGroupCreateData setImageId(String str) {
        put("image_id", str);
        return this;
    }

    public final XOCGroupCreateData setInviteToPresence(Boolean bool) {
        put("invite_to_presence", bool);
        return this;
    }

    public final XOCGroupCreateData setIs18Plus(Boolean bool) {
        put("is_18_plus", bool);
        return this;
    }

    public final XOCGroupCreateData setIsJoinable(Boolean bool) {
        put("is_joinable", bool);
        return this;
    }

    public final XOCGroupCreateData setIsPublic(Boolean bool) {
        put("is_public", bool);
        return this;
    }

    public final XOCGroupCreateData setName(String str) {
        put("name", str);
        return this;
    }

    public final XOCGroupCreateData setOcUserIds(List<String> list) {
        put("oc_user_ids", list);
        return this;
    }

    public final XOCGroupCreateData setPublicGroupWorldId(String str) {
        put("public_group_world_id", str);
        return this;
    }

    /**
     * Takes a list, unlike setPublicGroupWorldId above, which takes one id. The two write separate
     * keys, so setting both sends both.
     */
    public final XOCGroupCreateData setPublicGroupWorldIds(List<String> list) {
        put("public_group_world_ids", list);
        return this;
    }

    public final XOCGroupCreateData setRequiresApprovalToJoin(Boolean bool) {
        put("requires_approval_to_join", bool);
        return this;
    }

    public final XOCGroupCreateData setSource(String str) {
        // Follows the same helper pattern as setClientMutationId: the key for source is fixed
        // inside GraphQlCallInput, not here.
        GraphQlCallInput.putSource(str, this);
        return this;
    }

    public final XOCGroupCreateData setTravelInviteType(String str) {
        put("travel_invite_type", str);
        return this;
    }
}
