/*
 * Mutation input whose only setter of its own stores the client mutation id through the shared
 * GraphQlCallInput helper and returns this for chaining.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XHWHWMOculusDeviceCreateGuestUserCastingMutationData extends GraphQlMutationCallInput {
    public final XHWHWMOculusDeviceCreateGuestUserCastingMutationData setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }
}
