/*
 * Mutation input with a single setter of its own. That setter hands the client mutation id to the
 * static putClientMutationId helper and returns this, so it can be chained.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XHWHWMOculusDeviceCreateGuestUserForAdminInitiatedCastingMutationInput extends GraphQlMutationCallInput {
    public final XHWHWMOculusDeviceCreateGuestUserForAdminInitiatedCastingMutationInput setClientMutationId(String v) {
        GraphQlCallInput.putClientMutationId(v, this);
        return this;
    }
}
