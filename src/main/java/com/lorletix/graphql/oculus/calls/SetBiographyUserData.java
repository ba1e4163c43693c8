/*
 * Builds a mutation input that carries a biography text and the user id it applies to. A
 * GraphQlCallInput helper stores the client mutation id, and there is no actor-id override.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class SetBiographyUserData extends GraphQlMutationCallInput {
    public final SetBiographyUserData setBiography(String param) {
        put("biography", param);
        return this;
    }

    public final SetBiographyUserData setClientMutationId(String param) {
        GraphQlCallInput.putClientMutationId(param, this);
        return this;
    }

    public final SetBiographyUserData setUserId(String param) {
        put("user_id", param);
        return this;
    }
}
