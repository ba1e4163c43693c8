/*
 * Call input holding a nested PrivacyData object under privacy and a to_id string; both setters
 * pass their value to put and return this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;

public final class LiveAudienceData extends GraphQlCallInput {
    public final LiveAudienceData setPrivacy(PrivacyData privacyData) {
        put("privacy", privacyData);
        return this;
    }

    public final LiveAudienceData setToId(String str) {
        put("to_id", str);
        return this;
    }
}
