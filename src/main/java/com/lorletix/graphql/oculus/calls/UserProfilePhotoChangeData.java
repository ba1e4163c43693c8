/*
 * Arguments for changing a user's profile photo. Several sources can be set: an uploaded photo, a
 * premade photo, an existing profile photo id or a uri. Every setter puts its value independently,
 * so nothing here stops more than one from being set.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserProfilePhotoChangeData extends GraphQlMutationCallInput {
    /**
     * Overridden so that the actor-id setter returns this class for chaining.
     */
    @Override // com.facebook.graphql.calls.GraphQlMutationCallInput
    public final UserProfilePhotoChangeData setActorId(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    public final UserProfilePhotoChangeData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserProfilePhotoChangeData setOid(String value) {
        put("oid", value);
        return this;
    }

    public final UserProfilePhotoChangeData setPhoto(String value) {
        put("photo", value);
        return this;
    }

    public final UserProfilePhotoChangeData setPremadePhoto(String value) {
        put("premade_photo", value);
        return this;
    }

    public final UserProfilePhotoChangeData setProfilePhotoId(String value) {
        put("profile_photo_id", value);
        return this;
    }

    public final UserProfilePhotoChangeData setUri(String value) {
        put("uri", value);
        return this;
    }
}
