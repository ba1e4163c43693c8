/*
 * Mutation input with a vr_profile_with_privacy_settings_id, a privacy_upsell_type and a client
 * mutation id, set through setters that return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class MarkPrivacyUpsellImpressionVrProfileWithPrivacySettingsData extends GraphQlMutationCallInput {
    public final MarkPrivacyUpsellImpressionVrProfileWithPrivacySettingsData setClientMutationId(String str) {
        putClientMutationId(str, this);
        return this;
    }

    /**
     * The type is a free-form String; this class enforces no set of allowed values.
     */
    public final MarkPrivacyUpsellImpressionVrProfileWithPrivacySettingsData setPrivacyUpsellType(String str) {
        put("privacy_upsell_type", str);
        return this;
    }

    public final MarkPrivacyUpsellImpressionVrProfileWithPrivacySettingsData setVrProfileWithPrivacySettingsId(String str) {
        put("vr_profile_with_privacy_settings_id", str);
        return this;
    }
}
