/*
 * Assembles mutation input for subscribing to a target user's joinability. Each chained setter
 * stores one String under a snake_case key and returns the same object. As a
 * GraphQlMutationCallInput it also takes a client mutation id. A key is put only for setters that
 * are actually called, and nothing here checks the values or requires a call order.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XOCOcSubscribeUserJoinabilityData extends GraphQlMutationCallInput {
    public final XOCOcSubscribeUserJoinabilityData setClientMutationId(String value) {
        // The mutation id goes through the static helper on GraphQlCallInput, so its key is
        // defined there rather than as a literal here.
        GraphQlCallInput.putClientMutationId(value, this);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setDeeplinkId(String value) {
        put("deeplink_id", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setOriginalNavigationSource(String value) {
        put("original_navigation_source", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setOriginalRoute(String value) {
        put("original_route", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setOriginalTravelAttemptUid(String value) {
        put("original_travel_attempt_uid", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setOriginalWorldId(String value) {
        put("original_world_id", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setSubscriberSource(String value) {
        put("subscriber_source", value);
        return this;
    }

    public final XOCOcSubscribeUserJoinabilityData setTargetUserId(String value) {
        put("target_user_id", value);
        return this;
    }
}
