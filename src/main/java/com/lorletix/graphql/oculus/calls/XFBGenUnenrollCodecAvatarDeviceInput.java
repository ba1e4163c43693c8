/*
 * Mutation input recording the same three keys as XFBGenUnenrollBioAuthDeviceInput: a Boolean
 * "all" flag, a device id and a client mutation id. Each is set by an independent chained setter
 * that returns this.
 */
package com.lorletix.graphql.oculus.calls;

import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.calls.GraphQlMutationCallInput;

public final class XFBGenUnenrollCodecAvatarDeviceInput extends GraphQlMutationCallInput {
    public final XFBGenUnenrollCodecAvatarDeviceInput setAll(Boolean all) {
        put("all", all);
        return this;
    }

    public final XFBGenUnenrollCodecAvatarDeviceInput setClientMutationId(String client_mutation_id) {
        GraphQlCallInput.putClientMutationId(client_mutation_id, this);
        return this;
    }

    public final XFBGenUnenrollCodecAvatarDeviceInput setHwOculusDeviceId(String hw_oculus_device_id) {
        put("hw_oculus_device_id", hw_oculus_device_id);
        return this;
    }
}
