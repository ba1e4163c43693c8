/*
 * Mutation input with a Boolean "all" flag, a device id string and a client mutation id. Each is
 * recorded independently by a chained setter, and no setter checks the others.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBGenUnenrollBioAuthDeviceInput extends GraphQlMutationCallInput {
    /**
     * The argument is a boxed Boolean, so null can be passed through to put. Nothing here relates
     * this flag to the device id set below.
     */
    public final XFBGenUnenrollBioAuthDeviceInput setAll(Boolean all) {
        put("all", all);
        return this;
    }

    public final XFBGenUnenrollBioAuthDeviceInput setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBGenUnenrollBioAuthDeviceInput setHwOculusDeviceId(String hw_oculus_device_id) {
        put("hw_oculus_device_id", hw_oculus_device_id);
        return this;
    }
}
