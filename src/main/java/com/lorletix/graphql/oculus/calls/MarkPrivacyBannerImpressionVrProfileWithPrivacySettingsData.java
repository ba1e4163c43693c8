/*
 * Mutation input identifying a vr_profile_with_privacy_settings_id plus a client mutation id, set
 * by two setters that each return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class MarkPrivacyBannerImpressionVrProfileWithPrivacySettingsData extends GraphQlMutationCallInput {
    public final MarkPrivacyBannerImpressionVrProfileWithPrivacySettingsData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    public final MarkPrivacyBannerImpressionVrProfileWithPrivacySettingsData setVrProfileWithPrivacySettingsId(String str) {
        put("vr_profile_with_privacy_settings_id", str);
        return this;
    }
}
