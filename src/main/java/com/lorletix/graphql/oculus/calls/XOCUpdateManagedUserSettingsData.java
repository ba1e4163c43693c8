/*
 * Mutation input that updates a managed user's settings with three Boolean flags for app store,
 * following and people. Actor id and client mutation id are written through GraphQlCallInput
 * helpers. No key is put for a flag whose setter is never called.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCUpdateManagedUserSettingsData extends GraphQlMutationCallInput {
    public final XOCUpdateManagedUserSettingsData setActorIdValue(String value) {
        GraphQlCallInput.putActorId(value, this);
        return this;
    }

    /**
     * Delegates to setActorIdValue so both paths store the same actor id. Its base return type
     * limits further chaining.
     */
    @Override
    public final GraphQlMutationCallInput setActorId(String value) {
        setActorIdValue(value);
        return this;
    }

    public final XOCUpdateManagedUserSettingsData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCUpdateManagedUserSettingsData setIsAppStoreDisabled(Boolean value) {
        put("is_app_store_disabled", value);
        return this;
    }

    public final XOCUpdateManagedUserSettingsData setIsFollowingDisabled(Boolean value) {
        put("is_following_disabled", value);
        return this;
    }

    public final XOCUpdateManagedUserSettingsData setIsPeopleDisabled(Boolean value) {
        put("is_people_disabled", value);
        return this;
    }
}
