/*
 * Selects a release channel for an app. The app id goes through the shared putAppId helper, as in
 * UpdateUserToApplicationNuxFlagsUserData, and the channel id is put under its own key.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class UserEditReleaseChannelSettingsData extends GraphQlMutationCallInput {
    public final UserEditReleaseChannelSettingsData setAppId(String value) {
        GraphQlCallInput.putAppId(value, this);
        return this;
    }

    public final UserEditReleaseChannelSettingsData setClientMutationId(String value) {
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final UserEditReleaseChannelSettingsData setReleaseChannelId(String value) {
        put("release_channel_id", value);
        return this;
    }
}
