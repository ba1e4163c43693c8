/*
 * Mutation input that sets the avatar pose type on a VR profile with avatar features. The pose
 * type and profile id are Strings under literal keys, and the client mutation id uses the base
 * class helper. The setters chain in any order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCSetAvatarPoseTypeVrProfileWithAvatarFeaturesData extends GraphQlMutationCallInput {
    public final XOCSetAvatarPoseTypeVrProfileWithAvatarFeaturesData setAvatarPoseType(String value) {
        put("avatar_pose_type", value);
        return this;
    }

    public final XOCSetAvatarPoseTypeVrProfileWithAvatarFeaturesData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCSetAvatarPoseTypeVrProfileWithAvatarFeaturesData setVrProfileWithAvatarFeaturesId(String value) {
        put("vr_profile_with_avatar_features_id", value);
        return this;
    }
}
